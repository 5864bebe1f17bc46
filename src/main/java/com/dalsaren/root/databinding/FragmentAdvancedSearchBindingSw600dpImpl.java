/*
 * Drives the sw600dp landscape variant, which unlike the phone one also wires the reset and search
 * texts to the view model. The constructor maps the views and creates two click listeners.
 * setViewModel and the change callbacks then set bits in mDirtyFlags. executeBindings forwards the
 * model to searchUi, attaches the listeners on a full invalidation and finally runs searchUi's
 * pending bindings. A click comes back through _internalCallbackOnClick, which reads mViewModel at
 * click time and calls clickReset or clickSearch.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

/**
 * Binding for the sw600dp landscape layout of the advanced search screen; it owns the included
 * search content binding and forwards lifecycle, invalidation and pending-binding checks to it.
 */
public class FragmentAdvancedSearchBindingSw600dpImpl extends FragmentAdvancedSearchBinding implements com.dalsaren.root.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is nestedScroll (which holds the include), 2 is tvReset, 3
        // is tvSearch, 4 is the form's binding, and 5 to 7 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_advanced_search_content"},
            new int[] {4},
            new int[] {com.dalsaren.root.R.layout.fragment_advanced_search_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsaren.root.R.id.prl_nested_parent, 5);
        sViewsWithIds.put(com.dalsaren.root.R.id.toolbar, 6);
        sViewsWithIds.put(com.dalsaren.root.R.id.rl_buttons, 7);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentAdvancedSearchBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAdvancedSearchBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same two local fields as the phone variant, but here the tablet-only views come from the
        // mapped array instead of null.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (com.dalsaren.root.databinding.FragmentAdvancedSearchContentBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.tag_error_view));
        this.nestedScroll.setTag(null);
        this.tvReset.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dalsaren.root.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalsaren.root.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 mask and the 0x4 mask, so a full invalidation re-sends
                // the model and also re-attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        searchUi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchUi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches 0x5 but not 0x4, so a new model reaches searchUi without re-attaching
            // listeners. That is enough because the callbacks read mViewModel only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchUi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel) object, fieldId);
            case 1 :
                return onChangeSearchUi((com.dalsaren.root.databinding.FragmentAdvancedSearchContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel ViewModel, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchUi(com.dalsaren.root.databinding.FragmentAdvancedSearchContentBinding SearchUi, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    // 0x2 matches neither mask, so only the closing executeBindingsOn refreshes
                    // the form.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel viewModel = mViewModel;
        if ((dirtyFlags & 0x5L) != 0) {

            searchUi.setViewModel(viewModel);
        }
        // Runs only on the first pass or after invalidateAll, since no other path sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            // tvReset gets the listener with source id 1 and tvSearch the one with id 2.
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.tvReset, mCallback7);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.tvSearch, mCallback8);
        }
        executeBindingsOn(searchUi);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids other than 1 and 2 do nothing. If no model is set, or it was set to null, a click is
        // silently ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickReset();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): searchUi
        flag 2 (0x4L): null
    flag mapping end*/
}

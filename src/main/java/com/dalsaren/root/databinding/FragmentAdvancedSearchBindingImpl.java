/*
 * Drives the phone variant of the advanced search screen, whose only binding work is handing the
 * view model to the included search form. setViewModel and the field-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, forwards the
 * model to searchUi when a matching bit is set, then runs searchUi's own pending bindings in the
 * same pass.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

/**
 * Binding for the phone layout of the advanced search screen: a toolbar over the included search
 * content, which gets this binding's view model. Reset and search are toolbar menu actions here, so
 * the tablet-only views are null.
 */
public class FragmentAdvancedSearchBindingImpl extends FragmentAdvancedSearchBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 is the included form's binding (included
        // directly under the root), and 2 is the toolbar found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_advanced_search_content"},
            new int[] {1},
            new int[] {com.dalsaren.root.R.layout.fragment_advanced_search_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsaren.root.R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdvancedSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdvancedSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the view model registered in setViewModel, 1 is searchUi. The
        // four views missing from this layout are passed as null.
        super(bindingComponent, root, 2
            , null
            , null
            , null
            , (com.dalsaren.root.databinding.FragmentAdvancedSearchContentBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , null
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.tag_error_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which the 0x5 mask in executeBindings matches, so a full
                // invalidation re-sends the model to searchUi even when that model is null.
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
        // 76 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // left unset and reported with false.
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
        // Observes the new model under local field 0, replacing any earlier registration, so its
        // change events reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Only a whole-object change (BR._all) dirties the model. A change reported for a single
        // property returns false and schedules nothing.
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
                    // 0x2 lies outside the 0x5 mask, so a change in the form does not re-send the
                    // model; the closing executeBindingsOn refreshes the form instead.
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
            // Because the bits are cleared under the lock, any bit set while this pass runs
            // survives for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel viewModel = mViewModel;

        // Example: after setViewModel(vm) the flags are 0x1, and 0x1 & 0x5 = 0x1, so vm is passed
        // on. A lone 0x2 gives 0x2 & 0x5 = 0 and skips this.
        if ((dirtyFlags & 0x5L) != 0) {

            searchUi.setViewModel(viewModel);
        }
        // Runs on every pass regardless of flags, so the form's pending bindings always execute
        // within this one.
        executeBindingsOn(searchUi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): searchUi
        flag 2 (0x4L): null
    flag mapping end*/
}

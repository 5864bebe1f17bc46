/*
 * Drives a list screen from a BaseListViewModel: RecyclerView padding, whether the list or the
 * loading view is visible, whether pull to refresh is on, and the model handed to an included
 * empty-view binding. setViewModel and onFieldChange set bits in mDirtyFlags. executeBindings
 * copies and clears those bits, reads only the model values the bits call for, and writes only the
 * views they affect. The constructor ends with invalidateAll, so the first pass updates every
 * bound view.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ViewListBindingImpl extends ViewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root FrameLayout, 1 the refresh layout, 2 the list, 3 the loading
        // view and 4 the empty_view binding included at the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_view"},
            new int[] {4},
            new int[] {R.layout.empty_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 watches the empty-view binding and field 1 the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalsaren.root.databinding.EmptyViewBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dalsaren.root.custom.view.LoadingView) bindings[3]
            , (com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom) bindings[1]
            );
        this.list.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and falls in both the 0xa and 0xe masks, so a full
                // invalidation rereads padding, loading state and refresh state.
                mDirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.BaseListViewModel ViewModel) {
        // Here the model is field 1, because field 0 belongs to the empty layout; the flag it sets
        // is 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.dalsaren.root.databinding.EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.BaseListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.dalsaren.root.databinding.EmptyViewBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.BaseListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int viewModelListPadding = 0;
        boolean viewModelIsLoading = false;
        com.dalsaren.root.viewmodel.BaseListViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsLoadingNot = false;
        boolean viewModelSwipeRefreshEnabled = false;
        boolean viewModelIsLoadingBoolean = false;

        // 0xe covers a replaced model, an isLoading change and full invalidation, the only events
        // that can change the values computed here.
        if ((dirtyFlags & 0xeL) != 0) {


            // Padding is read only when the model is replaced or everything is invalidated. A null
            // model leaves it at 0.
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.listPadding
                    viewModelListPadding = viewModel.listPadding;
                }
            }
            // A null model leaves isLoading false, so the list ends up VISIBLE and the loading
            // view INVISIBLE.
            if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
            }


            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelIsLoading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !viewModel.isLoading
                viewModelIsLoadingNot = !viewModelIsLoading;
            // The 0x80 bit is set only when the screen is not loading, and only that bit allows
            // the swipeRefreshEnabled read below. While loading, that method is never called.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelIsLoadingNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                    // read viewModel.swipeRefreshEnabled()
                    viewModelSwipeRefreshEnabled = viewModel.swipeRefreshEnabled();
            }
        }

        // Example: isLoading true gives false whatever the model allows; isLoading false with
        // swipeRefreshEnabled true gives true. A null model gives false.
        if ((dirtyFlags & 0xeL) != 0) {
                // read !viewModel.isLoading ? viewModel.swipeRefreshEnabled() : false
                viewModelIsLoadingBoolean = ((viewModelIsLoadingNot) ? (viewModelSwipeRefreshEnabled) : (false));
        }

        if ((dirtyFlags & 0xaL) != 0) {

                this.emptyLayout.setViewModel(viewModel);

            // The library adapter sets this one value on all four sides of the list.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.list, viewModelListPadding);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                this.list.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);

                this.loadingView.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);

                this.refreshLayout.setEnabled(viewModelIsLoadingBoolean);
        }
        // Pushes the empty layout's own pending changes in this pass, including the model it was
        // just given.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds an ActivityPlansViewModel to the plans screen, which has a RecyclerView list, a
 * swipe-refresh container and the included empty and loading layouts. Setting the view model, or a
 * change notification from it or from either included binding, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits, reads the adapter and
 * loading state from the view model, and pushes them into the views. A full invalidation also
 * attaches mCallback9 as the swipe listener, and a swipe calls back into
 * _internalCallbackOnRefresh, which calls update() on the current view model. Every read or write
 * of mDirtyFlags is done while synchronized on this.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

public class ActivityPlansBindingImpl extends ActivityPlansBinding implements com.dalsaren.root.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has seven slots, filled from the inflated layout by mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The FrameLayout in slot 2 holds the two includes, and their bindings go into slots 4 and
        // 5.
        sIncludes.setIncludes(2, 
            new String[] {"layout_empty", "layout_loading"},
            new int[] {4, 5},
            new int[] {com.dalsaren.root.R.layout.layout_empty,
                com.dalsaren.root.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar carries no expression but is still collected by its id into slot 6, so the
        // base class can expose it.
        sViewsWithIds.put(com.dalsaren.root.R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback9;

    public ActivityPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the seven-element array indexed
        // by the slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observable sources, which onFieldChange numbers 0 for
        // layoutEmpty, 1 for the view model and 2 for layoutLoading. Slots map as 4 empty, 5
        // loading, 3 list, 1 refresh layout, 0 root and 6 toolbar.
        super(bindingComponent, root, 3
            , (com.dalsaren.root.databinding.LayoutEmptyBinding) bindings[4]
            , (com.dalsaren.root.databinding.LayoutLoadingBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom) bindings[1]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.list.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        // Unlike the other bound views, the root field gets the tag_error_view string as its tag
        // rather than null.
        this.root.setTag(root.getResources().getString(R.string.tag_error_view));
        setRootTag(root);
        // listeners
        mCallback9 = new com.dalsaren.root.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty so the first pass binds all views and attaches the swipe
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs in the bit. 0x10 alone is enough because every
                // mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately.
        layoutEmpty.invalidateAll();
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is recognised here. Any other id leaves everything unchanged and
        // returns false.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.view.plans.ActivityPlansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.view.plans.ActivityPlansViewModel ViewModel) {
        // Moves the observer for local field 1 to the new view model, so its change notifications
        // arrive in onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read both the adapter and the loading state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the local field id given to updateRegistration or used
        // for the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.dalsaren.root.databinding.LayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalsaren.root.view.plans.ActivityPlansViewModel) object, fieldId);
            case 2 :
                return onChangeLayoutLoading((com.dalsaren.root.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.dalsaren.root.databinding.LayoutEmptyBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.view.plans.ActivityPlansViewModel ViewModel, int fieldId) {
        // Field id 0 gets the same bit as a new view model. Field 37 only sets 0x8, which falls in
        // the loading mask 0x1a but not in the adapter mask 0x12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoading(com.dalsaren.root.databinding.LayoutLoadingBinding LayoutLoading, int fieldId) {
        if (fieldId == 0) {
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
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsaren.root.view.plans.ActivityPlansViewModel viewModel = mViewModel;
        com.dalsaren.root.view.plans.PlansAdapter viewModelAdapter = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelIsNotIsLoading = false;
        boolean viewModelIsLoading = false;

        // 0x1a is 0x10, 0x8 and 0x2, meaning a full invalidation, field 37 or a new view model.
        if ((dirtyFlags & 0x1aL) != 0) {

                // The adapter is read only for a full invalidation or a new view model (0x12). A
                // field 37 change alone skips it.
                if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
                // With a null view model, isLoading stays false, so the list shows and refresh
                // stays enabled.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
            // Bits 0x20 and 0x40 go only into the local copy and are not read again in this
            // method.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isLoading ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !isLoading
                viewModelIsNotIsLoading = !viewModelIsLoading;
        }

        // Example: a field 37 change alone gives dirtyFlags 0x8, which skips this block but runs
        // the visibility block below.
        if ((dirtyFlags & 0x12L) != 0) {

            // The view model is handed to both includes even when it is null.
            this.layoutEmpty.setData(viewModel);
            this.layoutEmpty.setLoadingData(viewModel);
            this.layoutLoading.setData(viewModel);
            com.dalsaren.root.view.bindingutils.ListBindingUtils.setRecyclerViewAdapter(this.list, viewModelAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // While loading, the list is GONE, swipe-to-refresh is disabled and the refresh
            // indicator is shown. When not loading, all three are reversed.
            this.list.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.refreshLayout.setEnabled(viewModelIsNotIsLoading);
            com.dalsaren.root.view.bindingutils.BindingUtils.refreshing(this.refreshLayout, viewModelIsLoading);
        }
        // The swipe listener is re-attached on each full invalidation, not on ordinary view model
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dalsaren.root.view.bindingutils.ListBindingUtils.onSwipeToRefresh(this.refreshLayout, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)mCallback9);
        }
        // The included bindings are flushed after their data was set above, so they bind with the
        // new view model in the same pass.
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutLoading);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.dalsaren.root.view.plans.ActivityPlansViewModel viewModel = mViewModel;

        // A swipe with no view model set does nothing.
        if (viewModel != null) {

            viewModel.update();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

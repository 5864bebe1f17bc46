/*
 * Binds the downloads screen's view model to a list, a swipe-to-refresh wrapper and two included
 * layouts for the empty and loading states. Setting the view model registers it for observation.
 * Its property changes come back through onFieldChange, which turns each one into a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the view-model properties the bits cover, and pushes them into the views and
 * the included bindings. A swipe on the refresh layout reaches _internalCallbackOnRefresh, which
 * asks the view model to load.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

public class ActivityDownloadsBindingImpl extends ActivityDownloadsBinding implements com.dalsaren.root.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: the FrameLayout in slot 2 hosts the two includes, and
        // their bindings land in slots 4 and 5 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"layout_empty", "layout_loading"},
            new int[] {4, 5},
            new int[] {R.layout.layout_empty, R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar carries no binding tag, so it is found by id and stored in slot 6.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityDownloadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields: the two includes, the view model and its
        // scroll position, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom) bindings[1]
            , (com.dalsaren.root.databinding.LayoutEmptyBinding) bindings[4]
            , (com.dalsaren.root.databinding.LayoutLoadingBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Tags that located these views during mapping are cleared, while the root instead
        // receives the tag_error_view string as its tag.
        this.fdDownloads.setTag(null);
        this.fdRefreshLayout.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.parent.setTag(parent.getResources().getString(R.string.tag_error_view));
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalsaren.root.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-rebind bit, so the first pass binds every view, including the refresh
        // listener. That listener is mCallback1, created just above with source id 1, and it is
        // attached only when 0x100 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x100 alone matches every mask
                // that executeBindings tests on the flags it starts with.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own flags, so each is invalidated separately.
        layoutEmpty.invalidateAll();
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, since executeBindings runs those
        // bindings too.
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
        // 76 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell the value was not applied.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.view.downloads.ActivityDownloadsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.view.downloads.ActivityDownloadsViewModel ViewModel) {
        // Registers the new view model as local field 2, so its property changes reach
        // onChangeViewModel; any previous view model held in that slot is unregistered.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in every view-model mask (0x1fc, 0x134, 0x14c, 0x184, 0x114, 0x104), so
            // replacing the view model refreshes every derived value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that both included bindings use the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 loading include, 1 empty include, 2 view
        // model (setViewModel), 3 scroll position (executeBindings). A true return means a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((com.dalsaren.root.databinding.LayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((com.dalsaren.root.databinding.LayoutEmptyBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalsaren.root.view.downloads.ActivityDownloadsViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelScrollPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoading(com.dalsaren.root.databinding.LayoutLoadingBinding LayoutLoading, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the include dirty; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.dalsaren.root.databinding.LayoutEmptyBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised field id sets its own bit, and the masks in executeBindings decide which
     * views follow. For example, field 37 (0x10) lies in 0x114 and 0x134, so it re-reads isLoading
     * and the refreshing state.
     */
    private boolean onChangeViewModel(com.dalsaren.root.view.downloads.ActivityDownloadsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The scroll-position bit 0x8 lies only in masks 0x1fc and 0x14c, so a scroll change only
     * re-applies the layout manager.
     */
    private boolean onChangeViewModelScrollPosition(androidx.databinding.ObservableInt ViewModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. Every read below tolerates a null view model
        // and falls back to the defaults declared here.
        com.dalsaren.root.view.downloads.ActivityDownloadsViewModel viewModel = mViewModel;
        int viewModelScrollPositionGet = 0;
        androidx.databinding.ObservableInt viewModelScrollPosition = null;
        com.dalsaren.root.view.adapters.LayoutManagerType viewModelLayoutManagerType = null;
        com.dalsaren.root.view.downloads.DownloadsAdapter viewModelAdapter = null;
        int viewModelLayoutSpanCountInt = 0;
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoadingNot = false;
        boolean viewModelIsEmptyNot = false;
        boolean viewModelIsEmpty = false;
        boolean viewModelIsEmptyNotViewModelIsLoadingBooleanFalse = false;

        if ((dirtyFlags & 0x1fcL) != 0) {


            // 0x134 is a full rebind, a replaced view model, field 37 or field 36; isEmpty is read
            // under any of them.
            if ((dirtyFlags & 0x134L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.getIsEmpty();
                    }


                    // read !viewModel.isEmpty
                    viewModelIsEmptyNot = !viewModelIsEmpty;
                // Bit 0x400 records that the list is not empty, which means the refreshing
                // expression below will also need isLoading.
                if((dirtyFlags & 0x134L) != 0) {
                    if(viewModelIsEmptyNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            // 0x14c adds field 40 and the scroll position to the view-model bits. Layout manager
            // type, span count and scroll position are read together because setLayoutManager
            // takes all three.
            if ((dirtyFlags & 0x14cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManagerType
                        viewModelLayoutManagerType = viewModel.getLayoutManagerType();
                    }


                    if (viewModel != null) {
                        // read viewModel.layoutSpanCount()
                        viewModelLayoutSpanCountInt = viewModel.layoutSpanCount();
                    }
                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.scrollPosition;
                    }
                    // Registering on every pass follows a replaced scroll-position object; with a
                    // null view model this passes null and removes the observer.
                    updateRegistration(3, viewModelScrollPosition);


                    if (viewModelScrollPosition != null) {
                        // read viewModel.scrollPosition.get()
                        viewModelScrollPositionGet = viewModelScrollPosition.get();
                    }
            }
            // 0x184 adds field 1 (0x80) to the view-model bits; only the adapter depends on it.
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            // 0x114 adds field 37 (0x10); isLoading drives the list's visibility and whether the
            // refresh gesture is enabled.
            if ((dirtyFlags & 0x114L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                if((dirtyFlags & 0x114L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isLoading ? View.GONE : View.VISIBLE
                    viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !viewModel.isLoading
                    viewModelIsLoadingNot = !viewModelIsLoading;
            }
        }
        // When only field 36 changed (0x20), the 0x114 block above is skipped. If the list is not
        // empty, isLoading is read here so the refreshing value below still uses a current value.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
            if((dirtyFlags & 0x114L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: isEmpty false and isLoading true give refreshing true, while isEmpty true gives
        // false whatever isLoading is.
        if ((dirtyFlags & 0x134L) != 0) {
                // read !viewModel.isEmpty ? viewModel.isLoading : false
                viewModelIsEmptyNotViewModelIsLoadingBooleanFalse = ((viewModelIsEmptyNot) ? (viewModelIsLoading) : false);
        }

        // While loading, the list is GONE and swipe-to-refresh is disabled; otherwise the list is
        // VISIBLE and the gesture is enabled.
        if ((dirtyFlags & 0x114L) != 0) {
            this.fdDownloads.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.fdRefreshLayout.setEnabled(viewModelIsLoadingNot);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            com.dalsaren.root.view.bindingutils.ListBindingUtils.setRecyclerViewAdapter(this.fdDownloads, viewModelAdapter);
        }
        if ((dirtyFlags & 0x14cL) != 0) {
            com.dalsaren.root.view.bindingutils.ListBindingUtils.setLayoutManager(this.fdDownloads, viewModelLayoutManagerType, viewModelLayoutSpanCountInt, false, viewModelScrollPositionGet);
        }
        // The refresh listener is attached only on a full rebind, since mCallback1 never changes.
        if ((dirtyFlags & 0x100L) != 0) {
            com.dalsaren.root.view.bindingutils.ListBindingUtils.onSwipeToRefresh(this.fdRefreshLayout, mCallback1);
        }
        if ((dirtyFlags & 0x134L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.refreshing(this.fdRefreshLayout, viewModelIsEmptyNotViewModelIsLoadingBooleanFalse);
        }
        // Both includes receive the view model itself, and layoutEmpty gets it twice, as data and
        // as loading data.
        if ((dirtyFlags & 0x104L) != 0) {
            this.layoutEmpty.setData(viewModel);
            this.layoutEmpty.setLoadingData(viewModel);
            this.layoutLoading.setData(viewModel);
        }
        // The included bindings run last, after their variables have been set above.
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutLoading);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalsaren.root.view.downloads.ActivityDownloadsViewModel viewModel = mViewModel;





        // mViewModel is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the load call; sourceId is not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.load();
        }
    }
}

/*
 * Binds a SearchResultViewModel to the search screen. It sets the toolbar title, the item list
 * adapter and visibility, and the data of the included empty and loading layouts. setViewModel and
 * the view model's change notifications set bits in mDirtyFlags. executeBindings then copies and
 * clears them under a lock and updates only the views whose masks match. Bit 0x20 comes from
 * invalidateAll and is part of every mask, so a full invalidation rebinds everything. The included
 * bindings are invalidated, given the lifecycle owner and flushed together with this one.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots are filled by mapBindings from the inflated layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The FrameLayout in slot 2 holds the empty and loading includes, whose bindings go into
        // slots 4 and 5.
        sIncludes.setIncludes(2, 
            new String[] {"layout_empty", "layout_loading"},
            new int[] {4, 5},
            new int[] {com.dalsaren.root.R.layout.layout_empty,
                com.dalsaren.root.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The container and the search button have no expressions and are collected by id into
        // slots 6 and 7.
        sViewsWithIds.put(com.dalsaren.root.R.id.container, 6);
        sViewsWithIds.put(com.dalsaren.root.R.id.btn_search, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches onFieldChange: 0 for layoutEmpty, 1 for the view model and 2 for
        // layoutLoading. The toolbar is in slot 1 and the item list in slot 3.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalsaren.root.databinding.LayoutEmptyBinding) bindings[4]
            , (com.dalsaren.root.databinding.LayoutLoadingBinding) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.items.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is enough on its own because the masks 0x3a, 0x22, 0x2a and 0x32 all
                // include it.
                mDirtyFlags = 0x20L;
        }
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
        // Only variable id 76 is handled. Any other id returns false.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.SearchResultViewModel ViewModel) {
        // Moves the local field 1 observer from the previous view model to this one.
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
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.dalsaren.root.databinding.LayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SearchResultViewModel) object, fieldId);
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
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SearchResultViewModel ViewModel, int fieldId) {
        // Field 0 is treated like a new view model (0x2). Field 74 sets 0x8, found only in the
        // title mask 0x2a. Field 36 sets 0x10, found only in the isEmpty mask 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Copies and clears the bits under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelIsEmpty = false;
        java.lang.String viewModelTitle = null;
        com.dalsaren.root.view.search.SearchAdapter viewModelAdapterGet = null;
        com.dalsaren.root.viewmodel.SearchResultViewModel viewModel = mViewModel;

        // 0x3a combines every view model bit with the invalidation bit. Changes to the includes
        // alone (0x1, 0x4) skip straight to flushing them.
        if ((dirtyFlags & 0x3aL) != 0) {

                if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapterGet = viewModel.getAdapter();
                }
                if ((dirtyFlags & 0x2aL) != 0 && viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
            // Example: getIsEmpty() returning true gives View.GONE for the list, and false gives
            // VISIBLE. A null view model counts as not empty.
            if((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIsEmpty()
                    viewModelIsEmpty = viewModel.getIsEmpty();
                }
                if(viewModelIsEmpty) {
                        // Bits 0x40 and 0x80 only touch the local copy and are not read
                        // afterwards.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read isEmpty ? View.GONE : View.VISIBLE
                viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            this.items.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs for a new view model or a full invalidation. The list adapter and both includes
            // get the view model, even when it is null.
            com.dalsaren.root.view.bindingutils.ListBindingUtils.setRecyclerViewAdapter(this.items, viewModelAdapterGet);
            this.layoutEmpty.setData(viewModel);
            this.layoutEmpty.setLoadingData(viewModel);
            this.layoutLoading.setData(viewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null view model sets a null title.
            this.toolbar.setTitle(viewModelTitle);
        }
        // The includes are flushed last so they bind the data set just above.
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

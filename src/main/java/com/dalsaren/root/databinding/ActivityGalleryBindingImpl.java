/*
 * Concrete gallery binding that keeps the floating action button and toolbar in step with the
 * GalleryViewModel and routes fab clicks back to it. Setters and property callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads only
 * the view model values the bits cover, and updates the matching views. Bit 0x8 is the
 * full-refresh bit and appears in every mask. The fab listener is created once in the constructor
 * and forwards to _internalCallbackOnClick with source id 1.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.core.media.MediaItem;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding implements com.dalsaren.root.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bg and pager_gallery have no binding expressions, so they are located by id into slots 3
        // and 4. The other three views come from binding tags.
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.pager_gallery, 4);
    }
    /**
     * One listener instance is kept for the lifetime of the binding and handed to the fab on each
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the view model. View slots are 3 bg, 2 fab, 4 pager, 0 parent (the root)
        // and 1 toolbar.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.dalsaren.root.custom.HackyViewPager) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.fab.setTag(null);
        // Unlike the other tagged views, the root keeps a tag: the tag_error_view string resource
        // replaces its binding tag.
        this.parent.setTag(parent.getResources().getString(R.string.tag_error_view));
        this.toolbar.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first bind can attach it to the fab.
        mCallback10 = new com.dalsaren.root.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which matches the outer mask 0xf and both inner
                // masks 0xd and 0xb.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76: viewModel
        if (76 == variableId) {
            // A value of another type throws ClassCastException rather than returning false.
            setViewModel((com.dalsaren.root.view.gallery.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsaren.root.view.gallery.GalleryViewModel ViewModel) {
        // Moves observation slot 0 to the new model and drops property callbacks from the previous
        // one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.view.gallery.GalleryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 50 (media item) sets 0x2, which reaches only the toolbar mask 0xb. Field 13 (detailed)
     * sets 0x4, which reaches only the fab mask 0xd. Field 0 reuses 0x1 and refreshes both.
     */
    private boolean onChangeViewModel(com.dalsaren.root.view.gallery.GalleryViewModel ViewModel, int fieldId) {
        // 0: all properties, 50: media item, 13: detailed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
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
            // Snapshot and clear happen inside the lock, so changes made while binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelDetailed = false;
        java.lang.String viewModelTitle = null;
        int viewModelDetailedViewVISIBLEViewGONE = 0;
        com.dalsaren.root.view.gallery.GalleryViewModel viewModel = mViewModel;

        // 0xf covers all four flag bits, so both reads are skipped when none of them is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. Example: detailed true yields a VISIBLE, clickable fab,
            // while false or a missing view model yields GONE and not clickable.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDetailed()
                    viewModelDetailed = viewModel.isDetailed();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelDetailed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isDetailed() ? View.VISIBLE : View.GONE
                viewModelDetailedViewVISIBLEViewGONE = ((viewModelDetailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xb is 0x8 | 0x2 | 0x1. The title stays null if either the view model or its media
            // item is null.
            if ((dirtyFlags & 0xbL) != 0) {
                    MediaItem viewModelMediaItem = null;

                    if (viewModel != null) {
                        // read viewModel.getMediaItem()
                        viewModelMediaItem = viewModel.getMediaItem();
                    }
                    if (viewModelMediaItem != null) {
                        // read viewModel.getMediaItem().getTitle()
                        viewModelTitle = viewModelMediaItem.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.fab.setVisibility(viewModelDetailedViewVISIBLEViewGONE);
            // The same listener is attached in both cases; only the clickable state follows
            // viewModelDetailed.
            ViewBindingAdapter.setOnClick(this.fab, this.mCallback10, viewModelDetailed);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null title is passed through when there is no media item.
            this.toolbar.setTitle(viewModelTitle);
        }
    }
    // callback impl 1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalsaren.root.view.gallery.GalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model does nothing. Otherwise the media item is fetched at click
        // time, not taken from the last bind, and may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clickFab(viewModel.getMediaItem());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getMediaItem()
        flag 2 (0x4L): viewModel.isDetailed()
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isDetailed() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isDetailed() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds a search result cell. The MediaItem's huge thumbnail loads into ivPhoto, a second image
 * view shows only for video items, and a FrameLayout overlay shows only when selected is true. The
 * two variables have separate dirty bits, 0x1 and 0x2, while invalidateAll uses 0x4.
 * executeBindings snapshots and clears mDirtyFlags, then refreshes the media views only for 0x1 or
 * 0x4 and the overlay only for 0x2 or 0x4. Fields inside a MediaItem that is already set are
 * re-read only when one of those bits is set again.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.view.GridSquareImageView;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, 1 ivPhoto, 2 the video indicator image and 3 the
        // selection overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GridSquareImageView) bindings[1]
            );
        this.ivPhoto.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared on all four views before the root is marked with this binding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is used because 0x1 and 0x2 belong to the two variables. It is inside
                // both test masks, 0x5 and 0x6, so every view is rewritten.
                mDirtyFlags = 0x4L;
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
        // Id 50 maps to the media item and id 68 to the selected flag, the same ids their setters
        // pass to notifyPropertyChanged. Other ids return false.
        if (50 == variableId) {
            setMediaItem((MediaItem) variable);
        }
        else if (68 == variableId) {
            // The Object is cast straight to the primitive boolean.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMediaItem(@Nullable MediaItem MediaItem) {
        this.mMediaItem = MediaItem;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass reloads the thumbnail and video badge but
            // leaves the overlay alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Only bit 0x2 is set. For example, with a mask of 0x2, 0x2 & 0x5 is 0, so the
            // thumbnail is not reloaded, while 0x2 & 0x6 is 2, so the overlay is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing ever routes here and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock keeps a bit set on another thread for
            // either this pass or the next.
            mDirtyFlags = 0;
        }
        MediaItem mediaItem = mMediaItem;
        boolean selected = mSelected;
        java.lang.String mediaItemHugeThumb = null;
        boolean mediaItemVideo = false;
        int mediaItemVideoViewVISIBLEViewGONE = 0;
        int selectedViewVISIBLEViewGONE = 0;

        // 0x5 is the media bit 0x1 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no media item, the thumbnail URL passed on is null and the video badge is
                // GONE.
                if (mediaItem != null) {
                    // read mediaItem.huge_thumb
                    mediaItemHugeThumb = mediaItem.getHuge_thumb();
                    // read mediaItem.video
                    mediaItemVideo = mediaItem.isVideo();
                }
            // These branch bits are set only on the local dirtyFlags copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(mediaItemVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mediaItem.video ? View.VISIBLE : View.GONE
                mediaItemVideoViewVISIBLEViewGONE = ((mediaItemVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the selected bit 0x2 plus the invalidate bit 0x4. The overlay is VISIBLE when
        // selected is true and GONE when it is false.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            ImageLoaderUtils.loadThumb(this.ivPhoto, mediaItemHugeThumb, 0.0f, 0.0f);
            // Both media-driven views share the 0x5 condition, so they always change together.
            this.mboundView2.setVisibility(mediaItemVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(selectedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaItem
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): unused
        flag 4 (0x10L): mediaItem.video ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mediaItem.video ? View.VISIBLE : View.GONE
        flag 6 (0x40L): selected ? View.VISIBLE : View.GONE
        flag 7 (0x80L): selected ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}

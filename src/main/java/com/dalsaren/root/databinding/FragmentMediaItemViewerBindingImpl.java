/*
 * Turns the four bindable variables of the media viewer layout into view state. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. executeBindings later takes and clears all
 * dirty bits under the instance lock and updates only the views whose inputs changed. The item
 * decides whether the photo view or the video player shows, whether the photo can be zoomed and
 * which image URL is loaded; the loading flag drives the loading view, and the listener goes to
 * the arrow. mDirtyFlags is the state shared between setters and executeBindings, guarded by
 * synchronized(this).
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.view.LoadingView;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.squareup.picasso.Target;

import uk.co.senab.photoview.PhotoView;

public class FragmentMediaItemViewerBindingImpl extends FragmentMediaItemViewerBinding {

    /**
     * This layout has no included layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, placed in fixed slots 5 to 8 of the bindings
     * array; slots 0 to 4 hold the views that mapBindings finds by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_container, 5);
        sViewsWithIds.put(R.id.dummy, 6);
        sViewsWithIds.put(R.id.design_bottom_sheet, 7);
        sViewsWithIds.put(R.id.media_info, 8);
    }

    /**
     * Pending work as bits: 0x1 loading, 0x2 item, 0x4 click listener, 0x8 load target, 0x10 full
     * refresh. Starting at -1 marks everything dirty until invalidateAll in the constructor
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentMediaItemViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count: five tagged views plus the four mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMediaItemViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (View) bindings[6]
            , (PhotoView) bindings[3]
            , (LoadingView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[8]
            , (SimpleExoPlayerView) bindings[1]
            );
        // The binding tags were needed only by mapBindings to place these views, so they are
        // cleared once the views are stored in fields.
        this.arrow.setTag(null);
        this.coordinator.setTag(null);
        this.ivPreview.setTag(null);
        this.loadingView.setTag(null);
        this.videoPreview.setTag(null);
        // Stores this binding on the root so a later lookup on the same view finds it.
        setRootTag(root);
        // Forces a first full evaluation, so every view gets its initial state even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every variable mask tested in executeBindings (0x11, 0x12, 0x14,
                // 0x1a), so a full refresh runs every branch.
                mDirtyFlags = 0x10L;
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

    /**
     * Sets a variable by id; each id matches the one its setter passes to notifyPropertyChanged.
     * An unknown id returns false and changes nothing; a null value for the loading id throws
     * NullPointerException when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setLoading((boolean) variable);
        }
        else if (39 == variableId) {
            setItem((com.dalsaren.root.core.media.MediaItem) variable);
        }
        else if (52 == variableId) {
            setOnExpandClick((android.view.View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setOnLoad((com.squareup.picasso.Target) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter uses the same order: store the value, set its bit under the lock, notify
     * observers of the property, then request a rebind so executeBindings runs later rather than
     * inline.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setItem(@Nullable com.dalsaren.root.core.media.MediaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setOnExpandClick(@Nullable android.view.View.OnClickListener OnExpandClick) {
        this.mOnExpandClick = OnExpandClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setOnLoad(@Nullable com.squareup.picasso.Target OnLoad) {
        this.mOnLoad = OnLoad;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs during the rest of this
        // method sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, and every view update below uses these copies.
        boolean loading = mLoading;
        MediaItem item = mItem;
        android.view.View.OnClickListener onExpandClick = mOnExpandClick;
        Target onLoad = mOnLoad;
        int loadingViewVISIBLEViewINVISIBLE = 0;
        boolean itemVideo = false;
        boolean notItemVideo = false;
        int itemVideoViewINVISIBLEViewVISIBLE = 0;
        int itemVideoViewVISIBLEViewGONE = 0;
        boolean itemInstanceOfExtendedMediaItem = false;
        boolean itemInstanceOfPurchase = false;
        boolean itemExtendedOrPurchase = false;
        java.lang.String itemHugeThumb = null;
        java.lang.String itemUrlMaxQa = null;
        java.lang.String imageUrl = null;

        // Bits 0x20 and above only record which branch a conditional took in the local copy and
        // are never written back to mDirtyFlags. INVISIBLE, unlike GONE, keeps the loading view's
        // space in the layout.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read loading ? View.VISIBLE : View.INVISIBLE
                loadingViewVISIBLEViewINVISIBLE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                    // A null item counts as not a video, so the photo view is shown and zoomable
                    // and the player is GONE.
                    if (item != null) {
                        // read item.isVideo()
                        itemVideo = item.isVideo();
                    }
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemVideo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read item.isVideo() ? View.INVISIBLE : View.VISIBLE
                    itemVideoViewINVISIBLEViewVISIBLE = ((itemVideo) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read !item.isVideo()
                    notItemVideo = !itemVideo;
                if((dirtyFlags & 0x12L) != 0) {
                    if(notItemVideo) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read !item.isVideo() ? View.GONE : View.VISIBLE
                    itemVideoViewVISIBLEViewGONE = ((notItemVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // read item instanceof ExtendedMediaItem
                itemInstanceOfExtendedMediaItem = item instanceof ExtendedMediaItem;
            if((dirtyFlags & 0x1aL) != 0) {
                if(itemInstanceOfExtendedMediaItem) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x800 is set only when the item is not an ExtendedMediaItem, so the Purchase test is
        // skipped when the first test has already passed; a null item fails both tests.
        if ((dirtyFlags & 0x800L) != 0) {
                // read item instanceof Purchase
                itemInstanceOfPurchase = item instanceof Purchase;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // read item instanceof ExtendedMediaItem || item instanceof Purchase
                itemExtendedOrPurchase = ((itemInstanceOfExtendedMediaItem) ? (true) : (itemInstanceOfPurchase));
            if((dirtyFlags & 0x1aL) != 0) {
                if(itemExtendedOrPurchase) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Only one of the two URL getters is called: huge_thumb (0x80) when the item is neither
        // type, url_max_qa (0x100) otherwise. Example: a Purchase item sets 0x800, passes the
        // Purchase test, sets 0x100, and imageUrl becomes its url_max_qa.
        if ((dirtyFlags & 0x80L) != 0) {
                if (item != null) {
                    // read item.huge_thumb
                    itemHugeThumb = item.getHuge_thumb();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (item != null) {
                    // read item.url_max_qa
                    itemUrlMaxQa = item.getUrl_max_qa();
                }
        }
        // The 0x1a mask includes 0x8, so a new load target alone reloads the image with the same
        // URL; a null item leaves imageUrl null.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read (item instanceof ExtendedMediaItem || item instanceof Purchase) ? item.url_max_qa : item.huge_thumb
                imageUrl = ((itemExtendedOrPurchase) ? (itemUrlMaxQa) : (itemHugeThumb));
        }
        // Mask 0x14 is reached only when the listener changes or on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingUtils.onClickView(this.arrow, onExpandClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Both visibilities come from the same isVideo result, so exactly one of the two views
            // is VISIBLE; the hidden photo view keeps its space, while the hidden player is
            // removed from layout.
            this.ivPreview.setVisibility(itemVideoViewINVISIBLEViewVISIBLE);
            ImageLoaderUtils.setZoomable(this.ivPreview, notItemVideo);
            this.videoPreview.setVisibility(itemVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Apart from imageUrl and onLoad, every argument is a fixed literal, so only those two
            // differ between calls.
            ImageLoaderUtils.bindOptimalImageUrl(this.ivPreview, imageUrl, 0, null, 0, false, false, 0, 0, false, true, 0, true, onLoad);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.loadingView.setVisibility(loadingViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

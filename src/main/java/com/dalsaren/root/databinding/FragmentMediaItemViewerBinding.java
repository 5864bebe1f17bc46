/*
 * Provides typed access to the views of the fragment_media_item_viewer layout: public final
 * references to nine of its views, plus four bindable variables (an image-load Target, a loading
 * flag, an expand-click listener and the MediaItem shown) that a subclass pushes into those views.
 * The views are handed in once through the constructor and never reassigned. The variables have
 * plain getters here, but their setters are left to the concrete subclass, which also decides when
 * the views are refreshed. Callers get an instance from the static inflate or bind factories, not
 * from the constructor.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.view.LoadingView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.squareup.picasso.Target;

import uk.co.senab.photoview.PhotoView;

public abstract class FragmentMediaItemViewerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout arrow;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout designBottomSheet;

    @NonNull
    public final View dummy;

    @NonNull
    public final PhotoView ivPreview;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout mediaContainer;

    @NonNull
    public final FrameLayout mediaInfo;

    @NonNull
    public final SimpleExoPlayerView videoPreview;

    @Bindable
    protected Target mOnLoad;

    @Bindable
    protected boolean mLoading;

    @Bindable
    protected View.OnClickListener mOnExpandClick;

    @Bindable
    protected MediaItem mItem;

    /**
     * Receives views already located in the inflated hierarchy; _localFieldCount is passed on to
     * ViewDataBinding as the number of observable fields the binding tracks.
     */
    protected FragmentMediaItemViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout arrow, CoordinatorLayout coordinator, LinearLayout designBottomSheet, View dummy,
        PhotoView ivPreview, LoadingView loadingView, RelativeLayout mediaContainer, FrameLayout mediaInfo,
        SimpleExoPlayerView videoPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.coordinator = coordinator;
        this.designBottomSheet = designBottomSheet;
        this.dummy = dummy;
        this.ivPreview = ivPreview;
        this.loadingView = loadingView;
        this.mediaContainer = mediaContainer;
        this.mediaInfo = mediaInfo;
        this.videoPreview = videoPreview;
    }

    /**
     * Abstract because storing the value must also mark the binding dirty and schedule a rebind,
     * which only the concrete subclass does; the matching getter just returns the stored field.
     */
    public abstract void setOnLoad(@Nullable Target onLoad);

    @Nullable
    public Target getOnLoad() {
        return mOnLoad;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setOnExpandClick(@Nullable View.OnClickListener onExpandClick);

    @Nullable
    public View.OnClickListener getOnExpandClick() {
        return mOnExpandClick;
    }

    public abstract void setItem(@Nullable MediaItem item);

    @Nullable
    public MediaItem getItem() {
        return mItem;
    }

    /**
     * Uses the process-wide default DataBindingComponent; with attachToRoot false, root only
     * supplies layout parameters and the caller adds the returned root view itself.
     */
    @NonNull
    public static FragmentMediaItemViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit type argument lets inflateInternal build the binding for this layout id and
     * return it as this type.
     */
    @Deprecated
    @NonNull
    public static FragmentMediaItemViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMediaItemViewerBinding>inflateInternal(inflater, R.layout.fragment_media_item_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaItemViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets default layout parameters until it is
     * attached somewhere.
     */
    @Deprecated
    @NonNull
    public static FragmentMediaItemViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMediaItemViewerBinding>inflateInternal(inflater, R.layout.fragment_media_item_viewer, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentMediaItemViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaItemViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding looks up the binding class for this layout id, and the result is cast
        // back to this type.
        return (FragmentMediaItemViewerBinding)bind(component, view, R.layout.fragment_media_item_viewer);
    }
}

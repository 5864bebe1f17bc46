package com.dalsaren.root.view.gallery;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentActivity;

import com.dalsaren.root.BR;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.view.fragments.gallery.BuyScreenFragment;
import com.dalsaren.root.viewmodel.BaseViewModel;

/**
 * State of the gallery screen: the item of the current page and whether its details are loaded.
 * The buy button shows only for a detailed item and opens the buy screen for it.
 */
public class GalleryViewModel extends BaseViewModel {
    /**
     * The activity is held to reach its fragment manager for the buy screen.
     */
    private final FragmentActivity activity;
    private MediaItem mediaItem;
    private boolean detailed;

    public GalleryViewModel(FragmentActivity activity) {
        this.activity = activity;
    }

    @Bindable
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        // Each property notifies separately, so bindings on mediaItem and detailed update
        // independently.
        notifyPropertyChanged(BR.mediaItem);
    }

    @Bindable
    public boolean isDetailed() {
        return detailed;
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
        notifyPropertyChanged(BR.detailed);
    }

    /**
     * A second tap while the buy screen is open does nothing.
     */
    public void clickFab(MediaItem item) {
        // A plain MediaItem without loaded details is ignored too, so a tap before the details
        // arrive does nothing.
        if (!(item instanceof DetailedMediaItem) || BuyScreenFragment.isExists(activity.getSupportFragmentManager())) {
            return;
        }
        // The buy screen is shown under BuyScreenFragment's own tag.
        BuyScreenFragment.newInstance((DetailedMediaItem) item)
                .show(activity.getSupportFragmentManager(), BuyScreenFragment.Companion.getId());
    }
}

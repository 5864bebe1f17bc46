/*
 * One-column grid cell for a related media item: it holds the item, an opaque tag and the relation
 * type, and binds itself to the image item layout. On click, the view is cast to ImageView and
 * passed to the listener together with the item and type. The data collection argument is passed
 * as null.
 */
package com.dalsaren.root.viewmodel.mediaDetails;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.databinding.ItemMediaDetailsImageBinding;
import com.dalsaren.root.models.RelatedMediaType;

import java.util.Collection;

public class RelatedImageVM implements MediaDetailViewModel {

    private RelatedMediaClickListener mediaClickListener;
    private final RelatedMediaType type;
    public final BaseMediaItem relatedImage;
    public final Object tag;

    public RelatedImageVM(BaseMediaItem relatedImage, Object tag,  RelatedMediaClickListener mediaClickListener,
                          RelatedMediaType type) {
        this.relatedImage = relatedImage;
        this.tag = tag;
        this.mediaClickListener = mediaClickListener;
        this.type = type;
    }

    @Override
    public int getType() {
        return R.layout.item_media_details_image;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        ItemMediaDetailsImageBinding imageBinding = (ItemMediaDetailsImageBinding) binding;
        imageBinding.setViewModel(this);
    }

    public void onMediaClick(View view) {
        if (mediaClickListener != null) {
            // The clicked view must be an ImageView, or the cast throws ClassCastException. With
            // no listener set, the click does nothing.
            mediaClickListener.onRelatedMediaClicked((ImageView) view, this.relatedImage, null, type);
        }
    }

    @Override
    public int getSpanSize(int gridSpanCount) {
        return 1;
    }

    /**
     * Callback for related-media clicks. It receives the clicked image view for shared
     * transitions, the item, an optional collection and the relation type.
     */
    public interface RelatedMediaClickListener {
        void onRelatedMediaClicked(ImageView sharedImg, MediaItem item, Collection<MediaItem> data,
                                   RelatedMediaType relatedType);
    }
}

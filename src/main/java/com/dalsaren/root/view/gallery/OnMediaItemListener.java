package com.dalsaren.root.view.gallery;

import com.dalsaren.root.core.media.MediaItem;

/**
 * Implemented by the screen hosting media pages; a page reports the item it shows and whether it
 * holds the full details.
 */
public interface OnMediaItemListener {
    /**
     * GalleryActivity ignores a null item and any item that is not on its current page.
     */
    void onMediaItem(MediaItem mediaItem, boolean detailed);
}

/*
 * Gates media opens so that a call is forwarded to onOpenMedia only if more than a second has
 * passed since the previous call, and every call, whether forwarded or not, restarts that window.
 */
package com.dalsaren.root.view.search;

import android.widget.ImageView;

import com.dalsaren.root.core.media.MediaItem;

public abstract class BlockingOpenMediaListener implements SearchAdapter.IOpenMedia {
    public static final int DEFAULT_BLOCKING_TIME = 1000;
    /**
     * Static, so the window is shared by all instances; taps at 0, 600 and 1200 ms open only the
     * first.
     */
    private static long lastClick = 0;

    @Override
    public void openMedia(ImageView imageView, MediaItem item, int position) {
        long now = System.currentTimeMillis();
        if (now - lastClick > DEFAULT_BLOCKING_TIME) {
            onOpenMedia(imageView, item, position);
        }
        lastClick = now;
    }

    public abstract void onOpenMedia(ImageView imageView, MediaItem item, int position);
}

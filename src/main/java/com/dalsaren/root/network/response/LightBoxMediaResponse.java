/*
 * Media item as it appears in a folder: a BaseMediaItem plus a long added value.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.core.media.BaseMediaItem;

public class LightBoxMediaResponse extends BaseMediaItem {
    public long added;
}

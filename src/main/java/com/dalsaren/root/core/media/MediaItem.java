/*
 * Contract for a serializable search result that MediaDataProvider caches. It exposes an id, a
 * title, a video flag and URLs, plus thumbnail key names and a status enum.
 */
package com.dalsaren.root.core.media;

import java.io.Serializable;

public interface MediaItem extends Serializable {
    enum Status {active, deleted, blocked}

    String THUMB_HUGE_NEW = "huge_thumb";
    String THUMB_HUGE = "thumb_huge";
    String THUMB_MAX = "thumb_max";
    String THUMB_LARGE = "thumb_large";
    String THUMB_SMALL = "thumb";
    String THUMB_HUGE_CLEAN = "thumb_huge_clean";
    String THUMB_HUGE600_CLEAN = "thumb_huge600_clean";
    String THUMB_MAX_CLEAN = "thumb_max_clean";

    long getId();
    String getTitle();
    boolean isVideo();
    String getUrl_max_qa();
    String getVideoUrl();
    String getHuge_thumb();
}

/*
 * Holds a file the user viewed, for the home screen, exposed as a thumbnail and as a media item.
 * Its fields and accessors match NewestFileItem: a video flag, a video URL, and huge_thumb
 * answering both the max-quality and huge-thumbnail lookups. Equality and hash take all six
 * fields.
 */
package com.dalsaren.root.models.home;

import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.interfaces.IThumb;

import java.util.Objects;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * File the user viewed lately.
 */
@RealmClass
public class RecentViewedItem implements RealmModel, IThumb, MediaItem {
    private long id;
    private String title;
    private String thumbnail;
    private String huge_thumb;
    private boolean video;
    private String videoUrl;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public boolean isVideo() {
        return video;
    }

    /**
     * Returns huge_thumb because no separate max-quality URL is stored.
     */
    @Override
    public String getUrl_max_qa() {
        return huge_thumb;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getHuge_thumb() {
        return huge_thumb;
    }

    /**
     * Primitive fields are compared directly and strings through Objects.equals, so an item with a
     * null title equals another only if that title is null too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentViewedItem)) return false;
        RecentViewedItem that = (RecentViewedItem) o;
        return id == that.id && video == that.video && Objects.equals(title, that.title)
                && Objects.equals(thumbnail, that.thumbnail) && Objects.equals(huge_thumb, that.huge_thumb)
                && Objects.equals(videoUrl, that.videoUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, thumbnail, huge_thumb, video, videoUrl);
    }
}

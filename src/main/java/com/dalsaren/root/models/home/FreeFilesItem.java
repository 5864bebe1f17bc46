/*
 * Stores a free image shown on the home screen and presents it as a media item to the shared
 * viewers. It never reports a video: getVideoUrl gives null, and both the max-quality and
 * huge-thumbnail lookups return the same thumbBigUrl. Equality and hash cover all four stored
 * fields.
 */
package com.dalsaren.root.models.home;

import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.interfaces.IThumb;

import java.util.Objects;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Free image on the home screen.
 */
@RealmClass
public class FreeFilesItem implements RealmModel, IThumb, MediaItem {
    private long id;
    private String title;
    private String thumbnail;
    private String thumbBigUrl;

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

    public String getThumbBigUrl() {
        return thumbBigUrl;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    /**
     * The largest stored image stands in for the max-quality URL, so a viewer asking for either
     * size gets the same address.
     */
    @Override
    public String getUrl_max_qa() {
        return thumbBigUrl;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getHuge_thumb() {
        return thumbBigUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FreeFilesItem)) return false;
        FreeFilesItem that = (FreeFilesItem) o;
        return id == that.id && Objects.equals(title, that.title)
                && Objects.equals(thumbnail, that.thumbnail) && Objects.equals(thumbBigUrl, that.thumbBigUrl);
    }

    /**
     * Built from the same four fields that equals compares, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, thumbnail, thumbBigUrl);
    }
}

/*
 * Gson-mapped media item with an id, two thumbnail strings and a free flag. Equality and hash
 * depend only on the id, and the runtime class must also match. copyFieldsFrom refreshes the id
 * and thumbnails from any MediaItem, and subclasses extend it.
 */
package com.dalsaren.root.core.media;

import com.dalsaren.root.network.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * Represents Deposit{@link MediaItem} with only basic field set
 */
public class BaseMediaItem extends BaseResponse implements MediaItem, Serializable {

    private long id;

    /**
     * Gson reads huge_thumb, or else thumb or thumbnail, and writes it back as huge_thumb.
     */
    @SerializedName(value = "huge_thumb", alternate = {"thumb", "thumbnail"})
    private String thumbnail;

    /**
     * Read from url_max_qa, or from large_thumb when that key is used instead.
     */
    @SerializedName(value = "url_max_qa", alternate = "large_thumb")
    private String bigThumbnail;

    private boolean isFreeItem;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass check means a BaseMediaItem never equals an ExtendedMediaItem, even when
        // both have the same id.
        if (obj == null || getClass() != obj.getClass()) return false;

        MediaItem mediaItem = (MediaItem) obj;

        return id == mediaItem.getId();

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, so id 5 hashes to 5,
        // matching the id-only equals.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        // Serializes every field of the runtime class, subclass fields included, with a new Gson
        // each call.
        return new Gson().toJson(this);
    }

    /**
     * isFreeItem is not copied and keeps its current value.
     */
    public void copyFieldsFrom(MediaItem mediaItem) {
        this.id = mediaItem.getId();
        this.thumbnail = mediaItem.getHuge_thumb();
        this.bigThumbnail = mediaItem.getUrl_max_qa();
    }

    /**
     * No title at this level; ExtendedMediaItem overrides it with its title field.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getUrl_max_qa() {
        return bigThumbnail;
    }

    public void setBigThumbnail(String bigThumbnail) {
        this.bigThumbnail = bigThumbnail;
    }

    @Override
    public String getHuge_thumb() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    public boolean isFreeItem() {
        return isFreeItem;
    }

    public void setFreeItem(boolean freeItem) {
        isFreeItem = freeItem;
    }
}

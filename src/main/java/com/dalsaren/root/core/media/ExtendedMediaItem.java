/*
 * Media item with descriptive fields read by Gson: author, dimensions, flags, type, video link and
 * stats. The title, video check and video URL come from these fields. copyFieldsFrom also pulls
 * the title and author from an extended item or a Purchase.
 */
package com.dalsaren.root.core.media;

import com.dalsaren.root.models.MediaType;
import com.dalsaren.root.models.Purchase;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Represents Deposit{@link MediaItem} fields, returned together with base media
 * item fields to get information about the item
 */
public class ExtendedMediaItem extends BaseMediaItem {

    public String title;

    @SerializedName("username")
    public String authorName;

    @SerializedName("userid")
    public long authorId;

    public String avatar;

    public Status status;

    public int width, height;

    @SerializedName("isextended")
    public boolean isExtended;

    public String description;

    @SerializedName("iseditorial")
    public boolean isEditorial;

    @SerializedName("isexclusive")
    public boolean isExclusive;

    public String level;

    public String published;

    public String updated;

    @SerializedName("itype")
    public MediaType type;

    public String mp4;

    @SerializedName("itemurl")
    public String itemUrl;

    public double mp;

    public long views;

    public int downloads;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isVideo() {
        // Only MediaType.video counts, so a null type gives false.
        return type == MediaType.video;
    }

    @Override
    public String getVideoUrl() {
        return mp4;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    @Override
    public void copyFieldsFrom(MediaItem mediaItem) {
        super.copyFieldsFrom(mediaItem);
        // Only title, author and avatar are copied on top of the base fields, and status, type and
        // the other fields stay as they are; a MediaItem of any other class copies just the base
        // fields.
        if (mediaItem instanceof ExtendedMediaItem) {
            ExtendedMediaItem another = (ExtendedMediaItem) mediaItem;
            this.title = another.title;
            this.authorId = another.authorId;
            this.authorName = another.authorName;
            // A null avatar becomes "", so avatar is non-null after copying from an extended item.
            this.avatar = another.avatar != null ? another.avatar : "";
        } else if (mediaItem instanceof Purchase) {
            // A Purchase source supplies title and author but not an avatar, which keeps its
            // current value.
            Purchase another = (Purchase) mediaItem;
            this.title = another.getTitle();
            this.authorName = another.getUsername();
            this.authorId = another.getUserid();
        }
    }
}

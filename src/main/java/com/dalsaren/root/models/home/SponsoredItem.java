/*
 * Holds a sponsored home tile stored in Realm and presents it as a non-video media item. Several
 * target ids sit side by side (lightbox, file, model, series, similar) next to a link, and the
 * code here does not choose among them. itemType and img are the only settable fields. Equality
 * and hash cover all ten fields, itemType included, so the same tile loaded for two tabs compares
 * unequal.
 */
package com.dalsaren.root.models.home;

import com.dalsaren.root.core.media.MediaItem;

import java.util.Objects;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Sponsored tile on the home screen. It opens a lightbox, a file, a related search (model, series,
 * similar) or a link, whichever id is set. itemType holds the tab it was loaded for.
 */
@RealmClass
public class SponsoredItem implements RealmModel, MediaItem, Cloneable {
    /**
     * Holds the name of the itemType field as a string, so it has to change together with that
     * field.
     */
    public static final String FIELD_ITEMTYPE = "itemType";

    private String itemType;
    private String img;
    private long lightboxId;
    private long itemId;
    private long modelId;
    private long serieId;
    private long similarId;
    private String title;
    private String huge_thumb;
    private String link;

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getLightboxId() {
        return lightboxId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getModelId() {
        return modelId;
    }

    public long getSerieId() {
        return serieId;
    }

    public long getSimilarId() {
        return similarId;
    }

    /**
     * The tile image.
     */
    public String getThumbnail() {
        return img;
    }

    public String getLink() {
        return link;
    }

    /**
     * The file id doubles as the media id, so a tile aimed at a lightbox or a link reports
     * whatever itemId holds, which is the default 0 if it was never set.
     */
    @Override
    public long getId() {
        return itemId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public String getUrl_max_qa() {
        return huge_thumb;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getHuge_thumb() {
        return huge_thumb;
    }

    /**
     * The copy is shallow, so its strings are shared with the original. Because the class
     * implements Cloneable, Object.clone does not throw here; the catch only satisfies the checked
     * exception by wrapping it in an AssertionError.
     */
    @Override
    public SponsoredItem clone() {
        try {
            return (SponsoredItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SponsoredItem)) return false;
        SponsoredItem that = (SponsoredItem) o;
        return lightboxId == that.lightboxId && itemId == that.itemId && modelId == that.modelId
                && serieId == that.serieId && similarId == that.similarId
                && Objects.equals(itemType, that.itemType) && Objects.equals(img, that.img)
                && Objects.equals(title, that.title) && Objects.equals(huge_thumb, that.huge_thumb)
                && Objects.equals(link, that.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemType, img, lightboxId, itemId, modelId, serieId, similarId, title, huge_thumb, link);
    }
}

/*
 * Holds one home-screen banner row kept in Realm: a lightbox id, a search query, an image and a
 * link, all read-only. Equality and hash cover all four fields, so two banners are equal only when
 * every value matches.
 */
package com.dalsaren.root.models.home;

import java.util.Objects;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Home banner. A lightbox id of -1 means the link opens outside the app.
 */
@RealmClass
public class BannerItem implements RealmModel {
    private long lightboxId;
    private String query;
    private String thumbnail;
    private String link;

    public long getLightboxId() {
        return lightboxId;
    }

    public String getQuery() {
        return query;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLink() {
        return link;
    }

    /**
     * Two banners with the same lightbox id but a different query or link are not equal, and a
     * null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BannerItem)) return false;
        BannerItem that = (BannerItem) o;
        return lightboxId == that.lightboxId && Objects.equals(query, that.query)
                && Objects.equals(thumbnail, that.thumbnail) && Objects.equals(link, that.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lightboxId, query, thumbnail, link);
    }
}

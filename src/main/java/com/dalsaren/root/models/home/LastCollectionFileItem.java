/*
 * Holds a home-screen entry for a lightbox: its favoriteId, title and cover thumbnail, all
 * read-only. It supplies the thumbnail through IThumb, and two entries are equal only when id,
 * title and thumbnail all match.
 */
package com.dalsaren.root.models.home;

import com.dalsaren.root.interfaces.IThumb;

import java.util.Objects;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A recently updated public lightbox (favorite folder) on the home screen.
 */
@RealmClass
public class LastCollectionFileItem implements RealmModel, IThumb {
    private long favoriteId;
    private String favoriteTitle;
    private String thumbnail;

    public long getFavoriteId() {
        return favoriteId;
    }

    public String getFavoriteTitle() {
        return favoriteTitle;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LastCollectionFileItem)) return false;
        LastCollectionFileItem that = (LastCollectionFileItem) o;
        // The primitive id is compared directly, and the strings go through Objects.equals, so two
        // null titles or thumbnails count as equal.
        return favoriteId == that.favoriteId && Objects.equals(favoriteTitle, that.favoriteTitle)
                && Objects.equals(thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(favoriteId, favoriteTitle, thumbnail);
    }
}

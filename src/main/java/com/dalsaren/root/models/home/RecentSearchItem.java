/*
 * Holds a recent search for the home screen: the query text, its searchId and a thumbnail, all
 * read-only. Two items are equal only when all three strings match, and a null compares equal only
 * to a null.
 */
package com.dalsaren.root.models.home;

import java.util.Objects;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A search the user ran lately; searchId is the server's search hash.
 */
@RealmClass
public class RecentSearchItem implements RealmModel {
    private String query;
    private String searchId;
    private String thumbnail;

    public String getQuery() {
        return query;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * The same query with a different searchId counts as a different item.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentSearchItem)) return false;
        RecentSearchItem that = (RecentSearchItem) o;
        return Objects.equals(query, that.query) && Objects.equals(searchId, that.searchId)
                && Objects.equals(thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, searchId, thumbnail);
    }
}

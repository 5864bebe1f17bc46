/*
 * Realm-storable search suggestion whose primary key is its text. It is built either from a server
 * suggestions response, with that response's prefix and isFromHistory false, or from a query the
 * user ran, with no prefix and isFromHistory true. equals and hashCode use only the text, so two
 * suggestions with the same text are equal whatever their prefix or origin.
 */
package com.dalsaren.root.models;

import com.dalsaren.root.network.response.SearchSuggestionsResponse;
import com.dalsaren.root.utils.ListUtils;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalsaren_root_models_SearchSuggestionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

@RealmClass
public class SearchSuggestion implements RealmModel, com_dalsaren_root_models_SearchSuggestionRealmProxyInterface {

    /**
     * Holds the same text as the name of the text field, the primary key.
     */
    @Ignore
    public static final String FIELD_TEXT = "text";

    public String prefix;
    @PrimaryKey
    public String text;
    public boolean isFromHistory;

    public SearchSuggestion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Context injection comes first, and the fields are then written through realmSet$ so a proxy
     * subclass's setters apply.
     */
    SearchSuggestion(String text, String prefix, boolean isFromHistory) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$prefix(prefix);
        realmSet$text(text);
        realmSet$isFromHistory(isFromHistory);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchSuggestion suggestion = (SearchSuggestion) o;

        // The text must be non-null here, or this throws NullPointerException.
        return realmGet$text().equals(suggestion.realmGet$text());
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal suggestions share a hash code.
        return realmGet$text().hashCode();
    }

    public static List<SearchSuggestion> map(SearchSuggestionsResponse response) {
        // Builds one suggestion per entry of response.hints, each with the response's shared
        // prefix and marked as not from history.
        return ListUtils.map(
                response.hints,
                s -> new SearchSuggestion(s, response.prefix, false));
    }

    public static SearchSuggestion fromSearchQuery(String query) {
        // A suggestion that comes from the user's own query has no prefix.
        return new SearchSuggestion(query, null, true);
    }

    @Override
    public String realmGet$prefix() {
        return prefix;
    }

    @Override
    public void realmSet$prefix(String value) {
        prefix = value;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        text = value;
    }

    @Override
    public boolean realmGet$isFromHistory() {
        return isFromHistory;
    }

    @Override
    public void realmSet$isFromHistory(boolean value) {
        isFromHistory = value;
    }
}

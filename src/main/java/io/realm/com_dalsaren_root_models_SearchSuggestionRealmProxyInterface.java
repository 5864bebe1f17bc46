// Realm proxy interface of com.dalsaren.root.models.SearchSuggestion, in the form Realm's annotation processor generates it.
package io.realm;


/**
 * Accessors for the three stored fields of SearchSuggestion. They must follow the model's field
 * names.
 */
public interface com_dalsaren_root_models_SearchSuggestionRealmProxyInterface {
    public String realmGet$prefix();
    public String realmGet$text();
    public boolean realmGet$isFromHistory();
    public void realmSet$prefix(String value);
    public void realmSet$text(String value);
    public void realmSet$isFromHistory(boolean value);
}

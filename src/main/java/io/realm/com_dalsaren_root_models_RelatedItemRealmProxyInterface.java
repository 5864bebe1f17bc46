// Realm proxy interface of com.dalsaren.root.models.RelatedItem, in the form Realm's annotation processor generates it.
package io.realm;


/**
 * Accessors for the three stored fields of RelatedItem. They must follow the model's field names.
 */
public interface com_dalsaren_root_models_RelatedItemRealmProxyInterface {
    public String realmGet$bigThumbnail();
    public long realmGet$id();
    public String realmGet$thumbnail();
    public void realmSet$bigThumbnail(String bigThumbnail);
    public void realmSet$id(long id);
    public void realmSet$thumbnail(String thumbnail);
}

// Realm proxy interface of com.dalsaren.root.models.RelatedBatch, in the form Realm's annotation processor generates it.
package io.realm;


/**
 * relatedItems is a Realm list of RelatedItem objects, stored as links to them.
 */
public interface com_dalsaren_root_models_RelatedBatchRealmProxyInterface {
    public long realmGet$id();
    public io.realm.RealmList<com.dalsaren.root.models.RelatedItem> realmGet$relatedItems();
    public void realmSet$id(long id);
    public void realmSet$relatedItems(io.realm.RealmList<com.dalsaren.root.models.RelatedItem> relatedItems);
}

/*
 * Realm-stored snapshot of a related media item that carries only its id and two thumbnail URLs.
 * createStoredRelatedItem copies huge_thumb into thumbnail and url_max_qa into bigThumbnail.
 * convertFromStoredRelatedItem builds a new BaseMediaItem holding only the id and the two
 * thumbnails, set through its setThumbnail and setBigThumbnail. Any other BaseMediaItem field
 * keeps whatever its no-argument constructor gives.
 */
package com.dalsaren.root.models;

import com.dalsaren.root.core.media.BaseMediaItem;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_dalsaren_root_models_RelatedItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class RelatedItem implements RealmModel, com_dalsaren_root_models_RelatedItemRealmProxyInterface {

    private long id;
    private String thumbnail;
    private String bigThumbnail;

    public RelatedItem() {
        // A proxy subclass gets its object context injected before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The result is a new unmanaged object, and the source item is only read. The two thumbnail
     * fields are taken from differently named getters: huge_thumb becomes thumbnail and url_max_qa
     * becomes bigThumbnail.
     */
    public static RelatedItem createStoredRelatedItem(BaseMediaItem mediaItem) {
        RelatedItem relatedItem = new RelatedItem();
        relatedItem.setId(mediaItem.getId());
        relatedItem.setThumbnail(mediaItem.getHuge_thumb());
        relatedItem.setBigThumbnail(mediaItem.getUrl_max_qa());
        return relatedItem;
    }

    /**
     * Only id, bigThumbnail and thumbnail are written to the new item, so a round trip through
     * storage keeps just these three values.
     */
    public static BaseMediaItem convertFromStoredRelatedItem(RelatedItem item){
        BaseMediaItem baseMediaItem = new BaseMediaItem();
        baseMediaItem.setId(item.getId());
        baseMediaItem.setBigThumbnail(item.getBigThumbnail());
        baseMediaItem.setThumbnail(item.getThumbnail());
        return baseMediaItem;
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public String getBigThumbnail() {
        return realmGet$bigThumbnail();
    }

    public void setBigThumbnail(String bigThumbnail) {
        realmSet$bigThumbnail(bigThumbnail);
    }

    @Override
    public String realmGet$bigThumbnail() {
        return bigThumbnail;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSet$bigThumbnail(String bigThumbnail) {
        this.bigThumbnail = bigThumbnail;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}

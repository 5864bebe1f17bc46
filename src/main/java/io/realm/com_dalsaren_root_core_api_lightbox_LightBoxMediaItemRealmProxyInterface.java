// Realm proxy interface of com.dalsaren.root.core.api.lightbox.LightBoxMediaItem, in the form Realm's annotation processor generates it.
package io.realm;


/**
 * Each of the twelve fields has a realmGet$ and a realmSet$ of the same type; the getters come
 * first and the setters follow in the same alphabetical order.
 */
public interface com_dalsaren_root_core_api_lightbox_LightBoxMediaItemRealmProxyInterface {
    /**
     * Like createdAt and updated, added is a long.
     */
    public long realmGet$added();
    public String realmGet$bigThumbnail();
    public long realmGet$createdAt();
    public int realmGet$entityStatus();
    /**
     * The numeric id sits beside two String keys, localId and localLightBoxId.
     */
    public long realmGet$id();
    public long realmGet$index();
    public boolean realmGet$invisible();
    public String realmGet$localId();
    public String realmGet$localLightBoxId();
    public String realmGet$thumbnail();
    public String realmGet$title();
    public long realmGet$updated();
    public void realmSet$added(long added);
    public void realmSet$bigThumbnail(String bigThumbnail);
    public void realmSet$createdAt(long createdAt);
    public void realmSet$entityStatus(int entityStatus);
    public void realmSet$id(long id);
    public void realmSet$index(long index);
    /**
     * invisible is the only boolean field.
     */
    public void realmSet$invisible(boolean invisible);
    public void realmSet$localId(String localId);
    public void realmSet$localLightBoxId(String localLightBoxId);
    public void realmSet$thumbnail(String thumbnail);
    public void realmSet$title(String title);
    public void realmSet$updated(long updated);
}

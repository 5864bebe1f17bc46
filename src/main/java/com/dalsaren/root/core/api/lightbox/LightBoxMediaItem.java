/*
 * Stores one media entry of a lightbox as a Realm object, built from any MediaItem by create,
 * which copies the id, two thumbnail URLs and the title and keys the row by the lightbox's local
 * id joined to the media id. Every field is read and written through the realmGet$/realmSet$
 * pairs, which Realm's managed proxies override, and the public getters and setters delegate to
 * them. Entity comparison uses a content hash of id, thumbnails and title in equalsVisually and
 * the server id in equalsToRemoteVersion. equals and hashCode look only at the id, and compareTo
 * orders the most recently added item first.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.network.response.LightBoxMediaResponse;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalsaren_root_core_api_lightbox_LightBoxMediaItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.concurrent.atomic.AtomicLong;

@RealmClass
public class LightBoxMediaItem implements MediaItem, RealmModel, Entity, Comparable<LightBoxMediaItem>,
        com_dalsaren_root_core_api_lightbox_LightBoxMediaItemRealmProxyInterface {

    /**
     * Static, so it is shared by every instance; it starts at -1 and create takes getAndDecrement,
     * giving -1, -2, -3 to successive items, so each new item gets a lower index than every
     * earlier one made in this process. Being static and not persisted, it starts again at -1 each
     * time the class loads.
     */
    private static AtomicLong sIndex = new AtomicLong(-1);

    /**
     * Has the form "<lightbox localId>_<media id>", so one media id can appear once per lightbox
     * but in any number of lightboxes.
     */
    @PrimaryKey
    private String localId;
    private String localLightBoxId;
    private long id;
    private String thumbnail;
    private String bigThumbnail;
    private String title;
    private int entityStatus;
    /**
     * Gson fills this from the JSON key "createdAt" or its alternate "published".
     */
    @SerializedName(alternate = {"published"}, value = "createdAt")
    private long createdAt;
    /**
     * Gson fills this from "updatedAt" or "updated"; compareTo uses it only when added times tie.
     */
    @SerializedName(alternate = {"updated"}, value = "updatedAt")
    private long updated;
    /**
     * Time the item entered the lightbox, and compareTo's main sort key; create takes it from a
     * server response or from the local clock.
     */
    private long added;
    private boolean invisible;
    /**
     * Set from sIndex in create, so it is negative for items made there.
     */
    long index;

    /**
     * Realm needs a public no-argument constructor to instantiate the class.
     */
    @SuppressWarnings("unused")
    public LightBoxMediaItem() {
        // managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds an unmanaged item for a media item placed in a lightbox. getHuge_thumb becomes the
     * small thumbnail and getUrl_max_qa the big one, matching the getters below, so passing a
     * LightBoxMediaItem back in copies it faithfully. Example: lightbox localId "a" and media id
     * 42 give localId "a_42".
     */
    public static LightBoxMediaItem create(LightBox lightBox, MediaItem item) {
        LightBoxMediaItem lightBoxItem = new LightBoxMediaItem();
        lightBoxItem.realmSet$id(item.getId());
        lightBoxItem.setThumbnail(item.getHuge_thumb());
        lightBoxItem.setBigThumbnail(item.getUrl_max_qa());
        lightBoxItem.realmSet$title(item.getTitle());
        lightBoxItem.realmSet$localId(getLocalId(lightBox, item));
        lightBoxItem.realmSet$localLightBoxId(lightBox.getLocalId());

        // A server response carries its own added time; any other item is stamped with the current
        // millis, so it sorts ahead of older entries in compareTo.
        if (item instanceof LightBoxMediaResponse) {
            lightBoxItem.setAdded(((LightBoxMediaResponse) item).added);
        } else {
            lightBoxItem.setAdded(System.currentTimeMillis());
        }

        // The first item created gets -1, the second -2, and so on.
        lightBoxItem.realmSet$index(sIndex.getAndDecrement());

        return lightBoxItem;
    }

    public void setAdded(long added) {
        realmSet$added(added);
    }

    /**
     * String plus the char '_' concatenates rather than adds; the result must match the id-based
     * overload below so lookups by id find rows created here.
     */
    public static String getLocalId(LightBox lightBox, MediaItem item) {
        return lightBox.getLocalId() + '_' + item.getId();
    }

    @Override
    public String getFilesCount() {
        return null;
    }

    public static String getLocalId(LightBox lightBox, long id) {
        return lightBox.getLocalId() + '_' + id;
    }

    /**
     * Stored as the enum ordinal, so reordering EntityStatus constants changes what saved rows
     * mean, and an ordinal outside the current range throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public EntityStatus getEntityStatus() {
        return EntityStatus.values()[realmGet$entityStatus()];
    }

    public void setEntityStatus(EntityStatus status) {
        realmSet$entityStatus(status.ordinal());
    }

    /**
     * Any object that is not a LightBoxMediaItem gives false. Only id, thumbnail, bigThumbnail and
     * title feed the hash, so changes to added, updated, status or invisibility are not seen here.
     */
    @Override
    public boolean equalsVisually(Entity another) {

        if (!(another instanceof LightBoxMediaItem)) {
            return false;
        }

        LightBoxMediaItem that = (LightBoxMediaItem) another;

        return this.contentHashCode() == that.contentHashCode();
    }

    /**
     * Folds the id's high and low 32 bits together, then mixes in the three strings with the 31
     * multiplier, using 0 for null; the sum is computed as an int and widened to long.
     */
    long contentHashCode() {
        int result = (int) (realmGet$id() ^ (realmGet$id() >>> 32));
        result = 31 * result + (realmGet$thumbnail() != null ? realmGet$thumbnail().hashCode() : 0);
        result = 31 * result + (realmGet$bigThumbnail() != null ? realmGet$bigThumbnail().hashCode() : 0);
        result = 31 * result + (realmGet$title() != null ? realmGet$title().hashCode() : 0);
        return result;
    }

    /**
     * Matches a remote copy by server id alone, ignoring content.
     */
    @Override
    public boolean equalsToRemoteVersion(Entity another) {
        return realmGet$id() == another.getServerId();
    }

    @Override
    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    @Override
    public String getLocalId() {
        return realmGet$localId();
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    String getLightBoxLocalId() {
        return realmGet$localLightBoxId();
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public long getServerId() {
        return realmGet$id();
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    public boolean isInvisible() {
        return realmGet$invisible();
    }

    public void setInvisible(boolean invisible) {
        realmSet$invisible(invisible);
    }

    /**
     * Equal to any MediaItem with the same id, not only LightBoxMediaItem, and the lightbox is not
     * compared, so "a_42" and "b_42" are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;

        MediaItem item = (MediaItem) o;

        return item.getId() == realmGet$id();
    }

    /**
     * Like equals, this uses only the id, so the same media in two lightboxes has the same hash
     * code.
     */
    @Override
    public int hashCode() {
        return (int) (realmGet$id() ^ (realmGet$id() >>> 32));
    }

    /**
     * In the output, thumbnail is labelled smallThumbnail, bigThumbnail is labelled
     * giantThumbnail, and the added time is printed under createdAt.
     */
    @Override
    public String toString() {
        return "LightBoxMediaItem{" +
                "localId='" + realmGet$localId() + '\'' +
                ", localLightBoxId='" + realmGet$localLightBoxId() + '\'' +
                ", id=" + realmGet$id() +
                ", smallThumbnail='" + realmGet$thumbnail() + '\'' +
                ", giantThumbnail='" + realmGet$bigThumbnail() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                ", entityStatus=" + realmGet$entityStatus() +
                ", createdAt=" + realmGet$added() +
                '}';
    }

    /**
     * Returns bigThumbnail under the MediaItem name that create reads it from.
     */
    @Override
    public String getUrl_max_qa() {
        return realmGet$bigThumbnail();
    }

    public void setBigThumbnail(String bigThumbnail) {
        realmSet$bigThumbnail(bigThumbnail);
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    /**
     * Returns the small thumbnail, which create filled from getHuge_thumb.
     */
    @Override
    public String getHuge_thumb() {
        return realmGet$thumbnail();
    }

    /**
     * Descending order: a later added time comes first, then a later updated time; equal added and
     * updated give 0. Example: added 200 against 100 returns -1, so the 200 item sorts first.
     */
    @Override
    public int compareTo(LightBoxMediaItem another) {

        if (realmGet$added() == another.realmGet$added()) {
            if (realmGet$updated() == another.realmGet$updated()) {
                return 0;
            } else return realmGet$updated() >= another.realmGet$updated() ? -1 : 1;
        }

        return realmGet$added() >= another.realmGet$added() ? -1 : 1;
    }

    /**
     * Realm's managed proxy subclasses override these accessors to read and write the database,
     * which is why the other methods never touch the fields directly.
     */
    @Override
    public long realmGet$added() {
        return added;
    }

    @Override
    public String realmGet$bigThumbnail() {
        return bigThumbnail;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$entityStatus() {
        return entityStatus;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public boolean realmGet$invisible() {
        return invisible;
    }

    @Override
    public String realmGet$localId() {
        return localId;
    }

    @Override
    public String realmGet$localLightBoxId() {
        return localLightBoxId;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$updated() {
        return updated;
    }

    @Override
    public void realmSet$added(long added) {
        this.added = added;
    }

    @Override
    public void realmSet$bigThumbnail(String bigThumbnail) {
        this.bigThumbnail = bigThumbnail;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$entityStatus(int entityStatus) {
        this.entityStatus = entityStatus;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$index(long index) {
        this.index = index;
    }

    @Override
    public void realmSet$invisible(boolean invisible) {
        this.invisible = invisible;
    }

    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public void realmSet$localLightBoxId(String localLightBoxId) {
        this.localLightBoxId = localLightBoxId;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updated(long updated) {
        this.updated = updated;
    }
}

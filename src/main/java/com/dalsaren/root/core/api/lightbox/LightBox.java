/*
 * Lightbox record that Realm stores, Gson maps and sync code treats as an entity, with a local
 * primary key, a server id, timestamps, a count, a thumbnail, a link and a status ordinal.
 * Equality comes at three strengths: equalsVisually checks title, count and thumbnail media,
 * equalsToRemoteVersion checks the server-side fields, and equals checks every stored field.
 * update merges another copy into this one without replacing a server id already set. compareTo
 * orders by creation time, then server id, title, local id, link and hash code.
 */
package com.dalsaren.root.core.api.lightbox;

import android.util.Log;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.core.api.sync.MutableEntity;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.utils.ImageUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("NullableProblems")
@RealmClass
public class LightBox implements RealmModel, MutableEntity, Serializable, Comparable<LightBox> {
    public static final String THUMB_SIZE = "380";


    long lightboxId;

    @PrimaryKey
    private String localId;

    String title;
    int count;

    @SerializedName("created")
    long createdAt;

    @SerializedName("updated")
    long updatedAt;

    long added;
    String thumbnail;

    /**
     * Realm ignores this list, so only in-memory copies carry it; itemsHash is the persisted value
     * that the equality checks compare.
     */
    public @Ignore
    List<String> items;

    public int itemsHash;
    String link;

    /**
     * Holds the EntityStatus ordinal rather than the enum, so the default 0 means the first
     * constant, and reordering the enum changes what stored rows mean.
     */
    private int entityStatus;

    public LightBox() {
    }

    public static LightBox createWithTitle(String title) {
        LightBox result = new LightBox();
        result.createdAt = System.currentTimeMillis();
        // Blank or whitespace-only titles become "Untitled", e.g. "  " gives "Untitled". localId
        // stays null here, and equals, hashCode and compareTo dereference it, so it must be set
        // before those are used.
        if (title != null && !title.trim().isEmpty()) {
            result.title = title;
        } else {
            result.title = "Untitled";
        }
        return result;
    }

    /**
     * Copies field by field; the items list is shared by reference, and added is not copied, so it
     * is 0 in the result.
     */
    public static LightBox copy(LightBox source) {
        LightBox result = new LightBox();
        result.localId = source.localId;
        result.lightboxId = source.lightboxId;
        result.title = source.title;
        result.count = source.count;
        result.createdAt = source.createdAt;
        result.updatedAt = source.updatedAt;
        result.thumbnail = source.thumbnail;
        result.items = source.items;
        result.itemsHash = source.itemsHash;
        result.link = source.link;
        result.entityStatus = source.entityStatus;
        return result;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    @Override
    public long getServerId() {
        return lightboxId;
    }

    @Override
    public void setServerId(long serverId) {
        this.lightboxId = serverId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getFilesCount() {
        // Formats the count through a string resource, so the text depends on the app's current
        // resources.
        return App.getStr(R.string.favorites_files_num, getCount());
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public EntityStatus getEntityStatus() {
        // Indexes the enum constants by the stored ordinal; an ordinal outside their range throws
        // ArrayIndexOutOfBoundsException.
        return EntityStatus.class.getEnumConstants()[entityStatus];
    }

    @Override
    public void setEntityStatus(EntityStatus entityStatus) {
        this.entityStatus = entityStatus.ordinal();
    }

    /**
     * Check all fields which are visible to user:
     * {@link LightBox#getTitle()},
     * {@link LightBox#getCount()},
     * {@link LightBox#getThumbnail()}
     */
    @Override
    public boolean equalsVisually(Entity other) {
        if (this == other) return true;
        else if (!(other instanceof LightBox)) return false;
        else {
            LightBox that = ((LightBox) other);
            // Compares title and count only through contentHashCode, then the thumbnail media;
            // ids, timestamps, link and items are ignored.
            return that.contentHashCode() == this.contentHashCode()
                    && sameMediaThumbnail(that);
        }
    }

    /**
     * Checks the following fields:
     * {@link LightBox#lightboxId},
     * {@link LightBox#count},
     * {@link LightBox#createdAt},
     * {@link LightBox#updatedAt},
     * {@link LightBox#itemsHash},
     * {@link LightBox#title},
     * {@link LightBox#thumbnail},
     * {@link LightBox#link},
     */
    @Override
    public boolean equalsToRemoteVersion(Entity other) {
        // localId and entityStatus are not compared, so a local copy with a pending status still
        // matches the server's copy; thumbnails match by url or by media id.
        if (!(other instanceof LightBox)) return false;

        LightBox that = ((LightBox) other);
        if (this.lightboxId != that.lightboxId) return false;
        if (this.count != that.count) return false;
        if (this.getCreatedAt() != that.getCreatedAt()) return false;
        if (this.getUpdatedAt() != that.getUpdatedAt()) return false;
        if (this.itemsHash != that.itemsHash) return false;
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
        if (!this.sameMediaThumbnail(that)) return false;
        return this.link != null ? this.link.equals(that.link) : that.link == null;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int contentHashCode() {
        // Computed as 31 * titleHash + count; for example, a null title with count 5 gives 5.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + count;
        return result;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object obj) {
        Log.e("EQ BEGIN", "");
        // Classes must match exactly, so an instance of a subclass never equals a plain LightBox.
        if (obj == null || this.getClass() != obj.getClass()) return false;
        LightBox that = (LightBox) obj;
        if (this.lightboxId != that.lightboxId) return false;
        if (this.count != that.count) return false;
        if (this.itemsHash != that.itemsHash) return false;
        if (this.entityStatus != that.entityStatus) return false;
        if (!this.localId.equals(that.localId)) return false;
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
        if (this.createdAt != that.createdAt) return false;
        if (this.updatedAt != that.updatedAt) return false;
        if (this.thumbnail != null ? !this.thumbnail.equals(that.thumbnail) : that.thumbnail != null)
            return false;
        return this.link != null ? this.link.equals(that.link) : that.link == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields that equals compares, so equal objects hash equally; each long is
        // folded by xoring its high 32 bits into its low 32 bits.
        int result = localId.hashCode();
        result = 31 * result + (int) (lightboxId ^ (lightboxId >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + count;
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + itemsHash;
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + entityStatus;
        return result;
    }

    @Override
    public String toString() {
        return "LightBox{" +
                "localId='" + localId + '\'' +
                ", lightboxId=" + lightboxId +
                ", title='" + title + '\'' +
                ", count=" + count +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", thumbnail='" + thumbnail + '\'' +
                ", items=" + items +
                ", itemsHash=" + itemsHash +
                ", link='" + link + '\'' +
                ", entityStatus=" + entityStatus +
                '}';
    }

    public void update(LightBox other) {
        // A null argument leaves this object unchanged; otherwise every field is taken from other
        // except localId and added.
        if (other != null) {

            // update only when server Id is 0!
            if (this.lightboxId == 0) {
                this.lightboxId = other.getServerId();
            }

            this.title = other.title;
            this.count = other.count;
            this.createdAt = other.createdAt;
            this.updatedAt = other.updatedAt;
            this.thumbnail = other.thumbnail;
            this.items = other.items;
            this.itemsHash = other.itemsHash;
            this.link = other.link;
            this.entityStatus = other.entityStatus;
        }
    }

    /**
     * Thumbnails are treated as the same when their urls are equal
     * or when they point to the same media id.
     */
    public boolean sameMediaThumbnail(LightBox other) {
        // The media-id check lets two different urls for the same media count as the same
        // thumbnail.
        return Utils.equals(this.thumbnail, other.thumbnail)
                || ImageUtils.extractMediaId(this.thumbnail) == ImageUtils.extractMediaId(other.thumbnail);
    }

    private int compareByTitle(LightBox that) {
        // A null title on either side yields 0, which passes the decision to the next criterion in
        // compareTo.
        if (this.getTitle() != null && that.getTitle() != null) {
            return this.getTitle().compareTo(that.getTitle());
        }
        return 0;
    }

    private int compareByLink(LightBox that) {
        if (this.getLink() != null && that.getLink() != null) {
            return this.getLink().compareTo(that.getLink());
        }
        return 0;
    }

    private int compareByLocalId(LightBox that) {
        return this.localId.compareTo(that.localId);
    }

    private int compareByServerId(LightBox that) {
        // 0-s are invalid for us,
        // we don't want to compare them
        if (this.getServerId() > 0 && that.getServerId() > 0) {
            if (this.getServerId() != that.getServerId()) {
                // Compare with a preference of lesser server ids
                return this.getServerId() < that.getServerId() ? -1 : 1;
            }
        }
        return 0;
    }

    private int compareByCreatedAt(LightBox that) {
        // Ascending, so earlier-created lightboxes sort first.
        return (this.getCreatedAt() == that.getCreatedAt()) ? 0
                : (this.getCreatedAt() < that.getCreatedAt() ? -1 : 1);
    }

    private int compareByHashCode(LightBox that) {
        // Last resort, reached only when every earlier criterion ties; equal hash codes give 0.
        return this.hashCode() < that.hashCode() ? -1 : (this.hashCode() == that.hashCode() ? 0 : 1);
    }

    @Override
    public int compareTo(LightBox that) {

        // Compare by creation time first, then fall back to other fields

        int result;
        // Example: createdAt 100 vs 200 returns -1 here; with equal times and server ids 5 and 0,
        // the server step returns 0 because 0 is skipped, so the titles decide.
        if ((result = compareByCreatedAt(that)) != 0) {
            return result;
        }
        if ((result = compareByServerId(that)) != 0) {
            return result;
        }
        if ((result = compareByTitle(that)) != 0) {
            return result;
        }
        if ((result = compareByLocalId(that)) != 0) {
            return result;
        }
        if ((result = compareByLink(that)) != 0) {
            return result;
        }
        if ((result = compareByHashCode(that)) != 0) {
            return result;
        }

        // Reaching here means every criterion tied, so result is 0.
        return result;
    }

}

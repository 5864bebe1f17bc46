/*
 * Describes one queued sync operation as a Realm object: which entity it targets (lightbox or
 * media item, by local and server id), which command to run, and a priority that sets run order.
 * The static factories stamp a random UUID localId and the current time as both createdAt and
 * scheduledAt. They assign fixed priorities: lightbox create 4, lightbox update 3, media create 3,
 * media delete 2, lightbox delete 1 and every fetch 0. LightBoxRealmTaskRepository stores these,
 * replaces an older task for the same entity and command with a newer one, and serves the highest
 * priority first.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.api.sync.TaskDescriptor;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalsaren_root_core_api_lightbox_LightBoxTaskDescriptorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

@RealmClass
public class LightBoxTaskDescriptor implements RealmModel, TaskDescriptor,
        com_dalsaren_root_core_api_lightbox_LightBoxTaskDescriptorRealmProxyInterface {

    /**
     * Values of the command field; the repository finds duplicates by this string together with
     * entityLocalId.
     */
    static final String COMMAND_CREATE = "create";
    static final String COMMAND_DELETE = "delete";
    static final String COMMAND_UPDATE = "update";
    static final String COMMAND_FETCH = "fetch";

    /**
     * Values of entityType, telling whether entityLocalId names a lightbox or a media item.
     */
    static final String TYPE_LIGHT_BOX = "light_box";
    static final String TYPE_MEDIA_ITEM = "media_item";

    /**
     * A random UUID for tasks built by the factories; as the primary key, it is what the
     * repository's update, remove and lookups match on.
     */
    @PrimaryKey
    String localId;
    /**
     * Null for a lightbox fetch made without a lightbox and for every media-items fetch.
     */
    String entityLocalId;
    String entityType;
    String command;
    /**
     * Wall-clock millis at construction; when two tasks share an entity and command, the
     * repository keeps the one with the larger value.
     */
    long createdAt;
    /**
     * Starts equal to createdAt, and only setScheduledTime changes it here.
     */
    long scheduledAt;

    /**
     * Set only by getForMediaItemsFetch, naming the lightbox whose media are fetched.
     */
    String relatedEntityLocalId;
    /**
     * Server id of the target, or of the lightbox in a media-items fetch; stays 0 when a lightbox
     * fetch has no lightbox.
     */
    long entityServerId;

    /**
     * Larger runs earlier: getFirst takes the maximum and the observable sorts descending.
     */
    int priority;

    /**
     * Realm needs a public no-argument constructor; every field keeps its default here, so localId
     * and command are null until set.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public LightBoxTaskDescriptor() {
        //for realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private LightBoxTaskDescriptor(String entityLocalId, String entityType, String command) {
        // Calls Object's constructor rather than the public no-argument one, so instances built
        // here skip the proxy context injection.
        super();
        this.localId = UUID.randomUUID().toString();
        this.createdAt = System.currentTimeMillis();
        this.scheduledAt = this.createdAt;
        this.entityLocalId = entityLocalId;
        this.entityType = entityType;
        this.command = command;
    }

    @Override
    public int getPriority() {
        return realmGet$priority();
    }

    @Override
    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    @Override
    public long getScheduledTime() {
        return realmGet$scheduledAt();
    }

    @Override
    public void setScheduledTime(long scheduledTIme) {
        realmSet$scheduledAt(scheduledTIme);
    }

    @Override
    public String getCommand() {
        return realmGet$command();
    }

    /**
     * Compares every field except scheduledAt, so two tasks that differ only in schedule are
     * equal. localId and command are dereferenced directly and must be non-null on this object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LightBoxTaskDescriptor that = (LightBoxTaskDescriptor) o;

        if (realmGet$createdAt() != that.realmGet$createdAt()) return false;
        if (realmGet$entityServerId() != that.realmGet$entityServerId()) return false;
        if (realmGet$priority() != that.realmGet$priority()) return false;
        if (!realmGet$localId().equals(that.realmGet$localId())) return false;
        if (realmGet$entityLocalId() != null ? !realmGet$entityLocalId().equals(that.realmGet$entityLocalId()) : that.realmGet$entityLocalId() != null)
            return false;
        if (realmGet$relatedEntityLocalId() != null ? !realmGet$relatedEntityLocalId().equals(that.realmGet$relatedEntityLocalId()) : that.realmGet$relatedEntityLocalId() != null)
            return false;
        if (realmGet$entityType() != null ? !realmGet$entityType().equals(that.realmGet$entityType()) : that.realmGet$entityType() != null)
            return false;
        return realmGet$command().equals(that.realmGet$command());
    }

    /**
     * Mixes the same fields that equals compares, with the 31 multiplier and longs folded to int,
     * so equal tasks hash alike; scheduledAt is left out of both.
     */
    @Override
    public int hashCode() {
        int result = realmGet$localId().hashCode();
        result = 31 * result + (realmGet$entityLocalId() != null ? realmGet$entityLocalId().hashCode() : 0);
        result = 31 * result + (realmGet$entityType() != null ? realmGet$entityType().hashCode() : 0);
        result = 31 * result + realmGet$command().hashCode();
        result = 31 * result + (int) (realmGet$createdAt() ^ (realmGet$createdAt() >>> 32));
        result = 31 * result + (int) (realmGet$entityServerId() ^ (realmGet$entityServerId() >>> 32));
        result = 31 * result + (realmGet$relatedEntityLocalId() != null ? realmGet$relatedEntityLocalId().hashCode() : 0);
        result = 31 * result + realmGet$priority();
        return result;
    }

    @Override
    public String toString() {
        return "LightBoxTaskDescriptor{" +
                "localId='" + realmGet$localId() + '\'' +
                ", entityLocalId='" + realmGet$entityLocalId() + '\'' +
                ", entityType='" + realmGet$entityType() + '\'' +
                ", command='" + realmGet$command() + '\'' +
                ", createdAt=" + realmGet$createdAt() +
                ", scheduledAt=" + realmGet$scheduledAt() +
                ", relatedEntityLocalId=" + realmGet$relatedEntityLocalId() +
                ", entityServerId=" + realmGet$entityServerId() +
                ", priority=" + realmGet$priority() +
                '}';
    }


    /**
     * Accepts create, update or delete; fetch or any other command throws
     * IllegalArgumentException, and a null command throws NullPointerException from the string
     * switch. Example: create gets priority 4, so it is served before any media create (3) queued
     * for the same box.
     */
    public static LightBoxTaskDescriptor getForLightBox(LightBox lightBox, String command) {
        LightBoxTaskDescriptor task = new LightBoxTaskDescriptor(lightBox.getLocalId(), TYPE_LIGHT_BOX, command);
        task.realmSet$entityLocalId(lightBox.getLocalId());
        task.realmSet$entityServerId(lightBox.getServerId());

        switch (command) {
            case COMMAND_DELETE:
                task.realmSet$priority(1);
                break;
            case COMMAND_CREATE:
                task.realmSet$priority(4);
                break;
            case COMMAND_UPDATE:
                task.realmSet$priority(3);
                break;
            default:
                throw new IllegalArgumentException("invalid command " + command);
        }

        return task;
    }

    /**
     * Priority 0 is the lowest, so this runs after every pending create, update and delete. With a
     * lightbox, its ids are copied in; with null, entityLocalId stays null and entityServerId
     * stays 0.
     */
    public static LightBoxTaskDescriptor getForLightBoxesFetch(LightBox lightBox) {
        LightBoxTaskDescriptor task = new LightBoxTaskDescriptor(null, TYPE_LIGHT_BOX, COMMAND_FETCH);

        if (lightBox != null) {
            task.realmSet$entityLocalId(lightBox.getLocalId());
            task.realmSet$entityServerId(lightBox.getServerId());
        }

        task.realmSet$priority(0);

        return task;
    }

    /**
     * Builds a fetch that names no particular lightbox.
     */
    public static LightBoxTaskDescriptor getForLightBoxesFetch() {
        return getForLightBoxesFetch(null);
    }


    /**
     * Only create and delete are allowed for media items; update, fetch and anything else throw
     * IllegalArgumentException. Create gets 3 and delete gets 2, both below a lightbox create at
     * 4.
     */
    public static LightBoxTaskDescriptor getForMedia(LightBoxMediaItem lightBoxMediaItem, String command) {
        if (!COMMAND_CREATE.equals(command) && !COMMAND_DELETE.equals(command)) {
            throw new IllegalArgumentException("invalid command " + command);
        }

        LightBoxTaskDescriptor task = new LightBoxTaskDescriptor(lightBoxMediaItem.getLocalId(), TYPE_MEDIA_ITEM, command);
        task.realmSet$entityServerId(lightBoxMediaItem.getServerId());
        task.realmSet$entityLocalId(lightBoxMediaItem.getLocalId());

        task.realmSet$priority(COMMAND_CREATE.equals(command) ? 3 : 2);

        return task;

    }

    /**
     * The lightbox goes into relatedEntityLocalId and entityServerId while entityLocalId stays
     * null; lightBox must be non-null.
     */
    public static LightBoxTaskDescriptor getForMediaItemsFetch(LightBox lightBox) {
        LightBoxTaskDescriptor task = new LightBoxTaskDescriptor(null, TYPE_MEDIA_ITEM, COMMAND_FETCH);
        task.realmSet$relatedEntityLocalId(lightBox.getLocalId());
        task.realmSet$entityServerId(lightBox.getServerId());
        task.realmSet$priority(0);

        return task;
    }

    /**
     * Realm's managed proxies override these accessors, and the typed getters above go through
     * them so managed instances read from the database.
     */
    @Override
    public String realmGet$command() {
        return command;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$entityLocalId() {
        return entityLocalId;
    }

    @Override
    public long realmGet$entityServerId() {
        return entityServerId;
    }

    @Override
    public String realmGet$entityType() {
        return entityType;
    }

    @Override
    public String realmGet$localId() {
        return localId;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public String realmGet$relatedEntityLocalId() {
        return relatedEntityLocalId;
    }

    @Override
    public long realmGet$scheduledAt() {
        return scheduledAt;
    }

    @Override
    public void realmSet$command(String command) {
        this.command = command;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$entityLocalId(String entityLocalId) {
        this.entityLocalId = entityLocalId;
    }

    @Override
    public void realmSet$entityServerId(long entityServerId) {
        this.entityServerId = entityServerId;
    }

    @Override
    public void realmSet$entityType(String entityType) {
        this.entityType = entityType;
    }

    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public void realmSet$relatedEntityLocalId(String relatedEntityLocalId) {
        this.relatedEntityLocalId = relatedEntityLocalId;
    }

    @Override
    public void realmSet$scheduledAt(long scheduledAt) {
        this.scheduledAt = scheduledAt;
    }
}

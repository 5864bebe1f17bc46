// Realm proxy interface of com.dalsaren.root.core.api.lightbox.LightBoxTaskDescriptor, in the form Realm's annotation processor generates it.
package io.realm;


/**
 * Nine fields, each with a getter and a setter of one type, getters first and setters in the same
 * alphabetical order.
 */
public interface com_dalsaren_root_core_api_lightbox_LightBoxTaskDescriptorRealmProxyInterface {
    public String realmGet$command();
    public long realmGet$createdAt();
    public String realmGet$entityLocalId();
    /**
     * The server id is a long, while entityLocalId and relatedEntityLocalId are Strings.
     */
    public long realmGet$entityServerId();
    public String realmGet$entityType();
    public String realmGet$localId();
    /**
     * priority is an int.
     */
    public int realmGet$priority();
    public String realmGet$relatedEntityLocalId();
    /**
     * scheduledAt is a long, like createdAt.
     */
    public long realmGet$scheduledAt();
    public void realmSet$command(String command);
    public void realmSet$createdAt(long createdAt);
    public void realmSet$entityLocalId(String entityLocalId);
    public void realmSet$entityServerId(long entityServerId);
    public void realmSet$entityType(String entityType);
    public void realmSet$localId(String localId);
    public void realmSet$priority(int priority);
    public void realmSet$relatedEntityLocalId(String relatedEntityLocalId);
    public void realmSet$scheduledAt(long scheduledAt);
}

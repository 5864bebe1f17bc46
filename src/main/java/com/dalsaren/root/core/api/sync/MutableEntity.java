/*
 * Extends Entity with setters for both ids, the status and the update time.
 */
package com.dalsaren.root.core.api.sync;

public interface MutableEntity extends Entity {

    void setLocalId(String localId);

    void setServerId(long serverId);

    void setEntityStatus(EntityStatus status);

    void setUpdatedAt(long updatedAt);
}

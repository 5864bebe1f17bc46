/*
 * Read-only view of a synced record: a local string id, a numeric server id, a status, and
 * comparisons against other versions.
 */
package com.dalsaren.root.core.api.sync;

public interface Entity {

    String getFilesCount();

    boolean equalsToRemoteVersion(Entity remoteVersion);

    boolean equalsVisually(Entity anotherVersion);

    String getLocalId();

    long getServerId();

    EntityStatus getEntityStatus();

    String getThumbnail();

    String getTitle();

}

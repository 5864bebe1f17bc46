/*
 * Sync state of an entity: synchronized, or marked as created, updated or deleted.
 */
package com.dalsaren.root.core.api.sync;

public enum EntityStatus {

    SYNCHRONIZED,

    CREATED,

    UPDATED,

    DELETED
}

/*
 * Names four outcomes: created, renamed, deleted or no change.
 */
package com.dalsaren.root.models;

public enum  FavoritesItemAction {
    CREATED, RENAMED, DELETED, NONE,
}

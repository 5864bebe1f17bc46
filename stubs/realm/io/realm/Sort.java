// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

/**
 * Sort order of {@link RealmResults#sort}.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}

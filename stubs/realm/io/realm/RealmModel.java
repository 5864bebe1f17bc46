// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

/**
 * Marker interface of the classes stored by the in-memory Realm replacement.
 */
public interface RealmModel {
}

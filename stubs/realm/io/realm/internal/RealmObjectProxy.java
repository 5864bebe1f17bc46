// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm.internal;

/**
 * Interface of Realm's managed proxies; the in-memory replacement stores plain model objects, so
 * no object implements it and the models' constructor check never fires.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}

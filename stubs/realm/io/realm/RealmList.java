// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

import java.util.ArrayList;

/**
 * List field of a model; stored and copied element by element with its owner.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}

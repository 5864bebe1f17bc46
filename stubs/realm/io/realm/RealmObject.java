// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Base class of some models, and the static helpers for any model object.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes a stored object from its store. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.owner(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.lock.lock();
        try {
            store.delete(object);
        } finally {
            store.lock.unlock();
        }
    }

    /** False once a stored object was deleted (or for a findFirstAsync with no match). */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !RealmStore.isInvalid(object);
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    /** Emits the object, and again after every commit that changes its class. */
    public static <E extends RealmModel> Flowable<E> asFlowable(E object) {
        return Flowable.create(emitter -> {
            RealmStore store = RealmStore.owner(object);
            // An unmanaged object is still emitted once, unlike Realm, which throws
            // IllegalArgumentException for it.
            if (store != null) {
                RealmStore.Listener listener = store.addListener(object.getClass(), () -> {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(object);
                    }
                });
                emitter.setCancellable(() -> store.removeListener(listener));
            }
            emitter.onNext(object);
        }, BackpressureStrategy.LATEST);
    }
}

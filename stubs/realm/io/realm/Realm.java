// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One open instance of the in-memory store named by a {@link RealmConfiguration}. The store lives
 * as long as the process; a new name gives a new, empty store. Writes made inside a transaction are
 * seen at once by readers of the same store, their listeners run at commit, and cancel (or close
 * while in a transaction) puts the store back as it was at begin. Async calls run synchronously.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private volatile boolean closed;
    private RealmStore.Snapshot transaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * Each call gives a new Realm on the named store. Realm Java instead hands back a
     * reference-counted instance cached per thread and configuration.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.forName(configuration.name));
    }

    boolean isClosedInternal() {
        return closed;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        // Results handed to asFlowable subscribers are always re-queried after a commit.
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    // ---------------------------------------------------------------- transactions

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void beginTransaction() {
        if (transaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        transaction = store.begin();
    }

    public void commitTransaction() {
        RealmStore.Snapshot snapshot = endTransaction();
        store.commit(snapshot);
    }

    public void cancelTransaction() {
        RealmStore.Snapshot snapshot = endTransaction();
        store.cancel(snapshot);
    }

    private RealmStore.Snapshot endTransaction() {
        RealmStore.Snapshot snapshot = transaction;
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        transaction = null;
        return snapshot;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (this.transaction != null) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /**
     * The transaction and the callback run on the calling thread, and nothing is returned. Realm
     * Java runs the transaction on a background thread and returns a RealmAsyncTask.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            if (onError != null) {
                onError.onError(e);
                return;
            }
            throw e;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    // ---------------------------------------------------------------- writes

    @SuppressWarnings("unchecked")
    private <E> E write(E object, boolean update, Map<Object, Object> done) {
        // No write transaction or open Realm is checked here. The same holds for delete(Class).
        // Realm Java throws IllegalStateException when copies, inserts or deletes are made outside
        // a write transaction or on a closed Realm.
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.lock.lock();
        try {
            return (E) store.copyIn(object, update, done);
        } finally {
            store.lock.unlock();
        }
    }

    private <E> List<E> writeAll(Iterable<E> objects, boolean update) {
        List<E> result = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            result.add(write(object, update, done));
        }
        return result;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return write(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return write(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return writeAll(objects, true);
    }

    public void insert(RealmModel object) {
        write(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        writeAll(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        write(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        writeAll(objects, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.lock.lock();
        try {
            store.deleteAll(clazz);
        } finally {
            store.lock.unlock();
        }
    }

    // ---------------------------------------------------------------- reads

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        store.lock.lock();
        try {
            return RealmStore.detach(realmObject, new IdentityHashMap<>());
        } finally {
            store.lock.unlock();
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        store.lock.lock();
        try {
            List<E> result = new ArrayList<>();
            Map<Object, Object> done = new IdentityHashMap<>();
            for (E object : realmObjects) {
                result.add(RealmStore.detach(object, done));
            }
            return result;
        } finally {
            store.lock.unlock();
        }
    }

    @Override
    public void close() {
        if (transaction != null) {
            cancelTransaction();
        }
        closed = true;
    }
}

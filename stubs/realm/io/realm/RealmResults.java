// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Result of a query: the matching stored objects at the time of the query, in sort order.
 * {@link #asFlowable()} emits these results and the re-run query after every commit that changes
 * the class. Deleting through the results removes the rows from the store and from this list.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final Comparator<Object> order;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query, Comparator<Object> order) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.order = order;
        this.rows = new ArrayList<>(query.get());
        if (order != null) {
            this.rows.sort(order);
        }
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosedInternal();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E last(E defaultValue) {
        return rows.isEmpty() ? defaultValue : rows.get(rows.size() - 1);
    }

    // ---------------------------------------------------------------- sorting

    public RealmResults<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /**
     * If sortOrders is shorter than fieldNames, the loop ends in ArrayIndexOutOfBoundsException.
     * If it is longer, the extra orders are ignored. Realm Java rejects arrays of unequal length
     * with IllegalArgumentException.
     */
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            java.lang.reflect.Field field = RealmStore.field(clazz, fieldNames[i]);
            Comparator<Object> byField = (a, b) -> compareValues(RealmStore.get(field, a), RealmStore.get(field, b));
            if (sortOrders[i] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            comparator = comparator == null ? byField : comparator.thenComparing(byField);
        }
        return new RealmResults<>(realm, clazz, query, comparator);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    // ---------------------------------------------------------------- deleting

    public void deleteFromRealm(int location) {
        // No write transaction is needed to delete here. Realm Java throws IllegalStateException
        // when deleting outside one.
        realm.store.lock.lock();
        try {
            realm.store.delete(rows.remove(location));
        } finally {
            realm.store.lock.unlock();
        }
    }

    public boolean deleteFirstFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        while (!rows.isEmpty()) {
            deleteFromRealm(rows.size() - 1);
        }
        return true;
    }

    // ---------------------------------------------------------------- notifications

    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmStore.Listener listener = realm.store.addListener(clazz, () -> {
                if (!realm.isClosedInternal() && !emitter.isCancelled()) {
                    emitter.onNext(new RealmResults<>(realm, clazz, query, order));
                }
            });
            emitter.setCancellable(() -> realm.store.removeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}

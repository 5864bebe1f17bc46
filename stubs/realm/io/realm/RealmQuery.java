// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Query over one model class: the conditions are and-ed; field names are the model's Java field
 * names. Async variants answer at once with loaded results.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<Object> filter = row -> true;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> and(String fieldName, Predicate<Object> condition) {
        // Only the model's own field names are found, so a dotted link path throws
        // IllegalArgumentException here. Realm Java follows such links.
        Field field = RealmStore.field(clazz, fieldName);
        Predicate<Object> previous = filter;
        filter = row -> previous.test(row) && condition.test(RealmStore.get(field, row));
        return this;
    }

    /**
     * A value of another type than the field just fails to match here. Realm Java throws
     * IllegalArgumentException on such a type mismatch.
     */
    static boolean same(Object fieldValue, Object value) {
        if (fieldValue instanceof Number && value instanceof Number) {
            if (fieldValue instanceof Double || fieldValue instanceof Float || value instanceof Double || value instanceof Float) {
                return ((Number) fieldValue).doubleValue() == ((Number) value).doubleValue();
            }
            return ((Number) fieldValue).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(fieldValue, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return and(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return and(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return and(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return and(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return and(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return and(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return and(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return and(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return and(fieldName, v -> v != null && value != null && v.toString().contains(value));
    }

    List<E> run() {
        realm.store.lock.lock();
        try {
            return realm.store.select(clazz, filter);
        } finally {
            realm.store.lock.unlock();
        }
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, this::run, null);
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first match, or an object for which RealmObject.isValid is false when none matches. */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        E first = findFirst();
        if (first == null) {
            first = (E) RealmStore.newInstance(clazz);
            RealmStore.markInvalid(first);
        }
        return first;
    }

    public long count() {
        return run().size();
    }
}

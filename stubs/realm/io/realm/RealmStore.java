// Replacement for Realm Java: in-memory stand-in of the database (the native library can't run on the JVM).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * The data of one configuration name: a table (list of stored model objects) per model class.
 * Stored objects are the "managed" objects handed out by queries; their persisted fields are the
 * model's declared fields (static, transient and {@code @Ignore} fields left out), read and
 * written by reflection. One lock serialises write transactions and reads.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    /** Deleted objects and the not-found results of findFirstAsync: RealmObject.isValid is false. */
    private static final Set<Object> INVALID = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    static synchronized RealmStore forName(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    /** The store holding this object, or null when the object is not managed. */
    static RealmStore owner(Object object) {
        List<RealmStore> stores;
        synchronized (RealmStore.class) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore store : stores) {
            store.lock.lock();
            try {
                if (store.managed.contains(object)) {
                    return store;
                }
            } finally {
                store.lock.unlock();
            }
        }
        return null;
    }

    static boolean isInvalid(Object object) {
        return INVALID.contains(object);
    }

    static void markInvalid(Object object) {
        INVALID.add(object);
    }

    // ---------------------------------------------------------------- reflection

    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> result = FIELDS.get(clazz);
            if (result == null) {
                result = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                                || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        result.add(field);
                    }
                }
                FIELDS.put(clazz, result);
            }
            return result;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Unmanaged deep copy of an object graph (models and RealmLists copied, other values shared). */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            set(field, copy, copyValue(get(field, object), value -> detach(value, done)));
        }
        return (E) copy;
    }

    private interface ModelCopier {
        Object copy(Object model);
    }

    private static Object copyValue(Object value, ModelCopier copier) {
        if (value instanceof RealmModel) {
            return copier.copy(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(element instanceof RealmModel ? copier.copy(element) : element);
            }
            return list;
        }
        return value;
    }

    // ---------------------------------------------------------------- data (callers hold the lock)

    private List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    boolean isManaged(Object object) {
        return managed.contains(object);
    }

    /**
     * Stores a copy of the object graph and returns the stored object. A row with the same primary
     * key is overwritten in place when update is set, else the key clash is an error.
     */
    Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null || managed.contains(source)) {
            return source;
        }
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> clazz = source.getClass();
        Field key = primaryKey(clazz);
        Object existing = null;
        if (key != null) {
            Object keyValue = get(key, source);
            for (Object row : table(clazz)) {
                if (Objects.equals(get(key, row), keyValue)) {
                    existing = row;
                    break;
                }
            }
            if (existing != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + keyValue + " .");
            }
        }
        target = existing != null ? existing : newInstance(clazz);
        done.put(source, target);
        for (Field field : fields(clazz)) {
            set(field, target, copyValue(get(field, source), value -> copyIn(value, update, done)));
        }
        if (existing == null) {
            table(clazz).add(target);
            managed.add(target);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    <E> List<E> select(Class<E> clazz, Predicate<Object> filter) {
        List<E> result = new ArrayList<>();
        for (Object row : table(clazz)) {
            if (filter.test(row)) {
                result.add((E) row);
            }
        }
        return result;
    }

    void delete(Object object) {
        List<Object> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        managed.remove(object);
        INVALID.add(object);
    }

    void deleteAll(Class<?> clazz) {
        for (Object row : new ArrayList<>(table(clazz))) {
            delete(row);
        }
    }

    // ---------------------------------------------------------------- transactions

    /** Table contents and field values at the start of a write transaction. */
    final class Snapshot {
        final Map<Class<?>, List<Object>> rows = new HashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
    }

    Snapshot begin() {
        lock.lock();
        Snapshot snapshot = new Snapshot();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            snapshot.rows.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (Object row : entry.getValue()) {
                snapshot.values.put(row, values(row));
            }
        }
        return snapshot;
    }

    private static Object[] values(Object row) {
        List<Field> fields = fields(row.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = get(fields.get(i), row);
            values[i] = value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value;
        }
        return values;
    }

    /** Ends the transaction and notifies the listeners of every class whose rows changed. */
    void commit(Snapshot snapshot) {
        Set<Class<?>> changed = new HashSet<>();
        try {
            Set<Class<?>> classes = new HashSet<>(tables.keySet());
            classes.addAll(snapshot.rows.keySet());
            for (Class<?> clazz : classes) {
                List<Object> before = snapshot.rows.get(clazz);
                List<Object> now = tables.get(clazz);
                if (before == null) before = Collections.emptyList();
                if (now == null) now = Collections.emptyList();
                boolean same = before.size() == now.size();
                for (int i = 0; same && i < now.size(); i++) {
                    Object row = now.get(i);
                    same = row == before.get(i) && java.util.Arrays.equals(values(row), snapshot.values.get(row));
                }
                if (!same) {
                    changed.add(clazz);
                }
            }
        } finally {
            lock.unlock();
        }
        for (Listener listener : listeners) {
            if (changed.contains(listener.clazz)) {
                listener.fire();
            }
        }
    }

    /** Ends the transaction and puts back the rows and field values it started with. */
    @SuppressWarnings("unchecked")
    void cancel(Snapshot snapshot) {
        try {
            tables.clear();
            managed.clear();
            for (Map.Entry<Class<?>, List<Object>> entry : snapshot.rows.entrySet()) {
                tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (Object row : entry.getValue()) {
                    List<Field> fields = fields(row.getClass());
                    Object[] values = snapshot.values.get(row);
                    for (int i = 0; i < values.length; i++) {
                        Object value = values[i];
                        Object current = get(fields.get(i), row);
                        if (current instanceof RealmList && value instanceof List) {
                            RealmList<Object> list = (RealmList<Object>) current;
                            list.clear();
                            list.addAll((List<Object>) value);
                        } else {
                            set(fields.get(i), row, value);
                        }
                    }
                    managed.add(row);
                    INVALID.remove(row);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    // ---------------------------------------------------------------- change listeners

    /** Runs after each commit that changed the class, on the looper it was added from if any. */
    final class Listener {
        final Class<?> clazz;
        final Runnable action;
        final Handler handler;

        Listener(Class<?> clazz, Runnable action) {
            this.clazz = clazz;
            this.action = action;
            Looper looper = Looper.myLooper();
            // With no looper, the action runs at once on the committing thread, during commit.
            // Realm Java refuses to register change listeners on a thread without a looper.
            this.handler = looper != null ? new Handler(looper) : null;
        }

        void fire() {
            if (handler != null) {
                handler.post(action);
            } else {
                action.run();
            }
        }
    }

    Listener addListener(Class<?> clazz, Runnable action) {
        Listener listener = new Listener(clazz, action);
        listeners.add(listener);
        return listener;
    }

    void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}

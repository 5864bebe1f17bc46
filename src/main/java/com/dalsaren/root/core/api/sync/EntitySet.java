/*
 * A set of Entity keyed only by local id, so entities sharing a local id count as one; adding a
 * second one replaces the stored entity and returns false.
 */
package com.dalsaren.root.core.api.sync;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EntitySet extends AbstractSet<Entity> {

    private final Map<String, Entity> map;

    public EntitySet() {
        map = new HashMap<>();
    }

    @Override
    public boolean add(Entity entity) {
        // A null local id cannot be a key, so it is rejected.
        if (entity.getLocalId() == null) throw new IllegalArgumentException();
        return map.put(entity.getLocalId(), entity) == null;
    }

        @Override
    public boolean remove(Object o) {
        // Matches by local id, not equals(), and a non-Entity argument fails with
        // ClassCastException; the same holds for contains.
        Entity entity = (Entity) o;
        return map.remove(entity.getLocalId()) != null;
    }

    @Override
    public boolean contains(Object o) {
        Entity entity = (Entity) o;
        return map.containsKey(entity.getLocalId());
    }

    @Override
    public Iterator<Entity> iterator() {
        return map.values().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

}

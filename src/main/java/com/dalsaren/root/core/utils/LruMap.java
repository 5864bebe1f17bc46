package com.dalsaren.root.core.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map of at most capacity entries; once full, putting a new key drops the least recently used one.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {

    private final int capacity;

    public LruMap(int capacity) {
        // true selects access order, so get also marks an entry as recently used.
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each put. With capacity 2, putting a third key evicts the least recently
        // used one.
        return size() > capacity;
    }
}

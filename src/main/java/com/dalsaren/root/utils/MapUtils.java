package com.dalsaren.root.utils;

import android.util.SparseArray;

/**
 * Lookup helpers for Android's SparseArray.
 */
public class MapUtils {

    /**
     * Reverse lookup: the key of the first entry whose value equals value, or -1 when none does.
     */
    public static <V> int getKeyByValue(SparseArray<V> map, V value) {
        for (int i = 0; i < map.size(); i++) {
            // A null value matches nothing and gives -1, even when some entry holds null.
            if (value != null && value.equals(map.valueAt(i))) {
                return map.keyAt(i);
            }
        }
        return -1;
    }
}

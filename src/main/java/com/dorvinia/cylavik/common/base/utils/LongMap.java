package com.dorvinia.cylavik.common.base.utils;

import java.util.HashMap;

/**
 * A map keyed by long ids.
 */
public class LongMap<V> {

    private final HashMap<Long, V> map = new HashMap<>();

    public V put(long key, V value) {
        return map.put(key, value);
    }

    /** The value of the key, or null when none is stored. */
    public V get(long key) {
        return map.get(key);
    }

    public void clear() {
        map.clear();
    }
}

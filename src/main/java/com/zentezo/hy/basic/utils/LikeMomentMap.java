package com.zentezo.hy.basic.utils;

import android.util.LruCache;

/**
 * A map from user id to that user's entry (a like moment, a widget, ...) that remembers use order:
 * trimToSize drops the least recently used entries. It has no size limit of its own.
 */
public class LikeMomentMap extends LruCache<Long, Object> {

    public LikeMomentMap() {
        super(Integer.MAX_VALUE);
    }
}

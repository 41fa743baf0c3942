package com.dorvinia.cylavik.common.base.utils.svga;

import android.util.LruCache;

import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Parsed SVGA animations kept in memory by url (or another key), so an animation shown again
 * needs no second parse. At most MAX_SIZE entries; the least recently used go first.
 */
public class SvgaCache {

    private static final int MAX_SIZE = 20;

    private static final SvgaCache INSTANCE = new SvgaCache();

    private final LruCache<String, SVGAVideoEntity> cache = new LruCache<>(MAX_SIZE);

    public static SvgaCache getInstance() {
        return INSTANCE;
    }

    /** The cached animation, or null (also for a null key). */
    public SVGAVideoEntity get(String key) {
        return key == null ? null : cache.get(key);
    }

    /** Keeps the animation under key; null keys or animations are not kept. */
    public void put(String key, SVGAVideoEntity entity) {
        if (key != null && entity != null) {
            cache.put(key, entity);
        }
    }

    public void remove(String key) {
        if (key != null) {
            cache.remove(key);
        }
    }
}

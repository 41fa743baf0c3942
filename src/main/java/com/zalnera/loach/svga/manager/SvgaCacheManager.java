package com.zalnera.loach.svga.manager;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Parsed SVGA entities kept by url for the whole process, so a url is parsed once. Entries stay
 * until removed; a null url or entity is not stored.
 */
public class SvgaCacheManager {

    private static final SvgaCacheManager INSTANCE = new SvgaCacheManager();

    private final ConcurrentHashMap<String, SVGAVideoEntity> entities = new ConcurrentHashMap<>();

    public static SvgaCacheManager getInstance() {
        return INSTANCE;
    }

    public SVGAVideoEntity getEntity(String url) {
        return url == null ? null : entities.get(url);
    }

    public void putEntity(String url, SVGAVideoEntity entity) {
        if (url != null && entity != null) {
            entities.put(url, entity);
        }
    }

    public void removeEntity(String url) {
        if (url != null) {
            entities.remove(url);
        }
    }

    public SVGAVideoEntity get(String url) {
        return getEntity(url);
    }

    public void put(String url, SVGAVideoEntity entity) {
        putEntity(url, entity);
    }
}

/*
 * Gives the SVGA player one shared object whose get, put and remove by url are passed straight to
 * SvgaCache's shared instance. It keeps no state of its own, so what one caller stores is seen by
 * every other user of SvgaCache.
 */
package com.zalnera.loach.svga.manager;

import com.dorvinia.cylavik.common.base.utils.svga.SvgaCache;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The SVGA player's cache of parsed entities by url, kept in the app's SvgaCache.
 */
public class SvgaCacheManager {

    /**
     * Created once when the class loads; getInstance always returns this same object.
     */
    private static final SvgaCacheManager INSTANCE = new SvgaCacheManager();

    public static SvgaCacheManager getInstance() {
        return INSTANCE;
    }

    public SVGAVideoEntity getEntity(String url) {
        return SvgaCache.getInstance().get(url);
    }

    public void putEntity(String url, SVGAVideoEntity entity) {
        SvgaCache.getInstance().put(url, entity);
    }

    public void removeEntity(String url) {
        SvgaCache.getInstance().remove(url);
    }

    /**
     * get and put are plain aliases of getEntity and putEntity.
     */
    public SVGAVideoEntity get(String url) {
        return getEntity(url);
    }

    public void put(String url, SVGAVideoEntity entity) {
        putEntity(url, entity);
    }
}

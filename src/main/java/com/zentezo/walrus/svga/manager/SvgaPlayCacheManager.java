/*
 * A process-wide singleton around an LruCache of parsed SVGA entities keyed by URL. Callers read
 * the cache through getSVGAVideoEntityFromMemCache and drop entries with clearCache.
 */
package com.zentezo.walrus.svga.manager;

import android.util.LruCache;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 本地缓存
 */
public class SvgaPlayCacheManager {
    private static SvgaPlayCacheManager mInstance;
    /**
     * Heap limit in kilobytes. LruCache without a sizeOf override counts each entry as 1, so
     * cacheSize caps the number of entries. A 256 MB heap gives 262144, so 32768 entries.
     */
    private int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    //这里我们获取到最大可用内存的八分之一作为我们的缓存的空间

    private int cacheSize = maxMemory / 8;
    private LruCache<String, SVGAVideoEntity> mMemoryCache = new LruCache<>(cacheSize);

    /**
     * Synchronized so that concurrent first calls build a single instance.
     */
    public static synchronized final SvgaPlayCacheManager getInstance() {
        MethodTracer.begin(31604);
        if (mInstance == null) {
            mInstance = new SvgaPlayCacheManager();
        }
        MethodTracer.end(31604);
        return mInstance;
    }

    /**
     * 暂不写入缓存
     *
     * @param url
     * @param svga
     */
    public void addCache(String url, SVGAVideoEntity svga) {
    }

    /**
     * The lookup goes through the LRU get, so it counts as a use before the entry is removed. A
     * missing URL is a no-op.
     */
    public void clearCache(String url) {
        MethodTracer.begin(31605);
        if (getSVGAVideoEntityFromMemCache(url) != null) {
            mMemoryCache.remove(url);
        }
        MethodTracer.end(31605);
    }

    /**
     * 根据url key，从内存缓存获取
     *
     * @param url
     * @return
     */
    public SVGAVideoEntity getSVGAVideoEntityFromMemCache(String url) {
        MethodTracer.begin(31606);
        SVGAVideoEntity svga = mMemoryCache.get(url);
        MethodTracer.end(31606);
        return svga;
    }
}

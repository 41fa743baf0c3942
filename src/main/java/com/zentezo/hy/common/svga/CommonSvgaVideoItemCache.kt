/*
 * Keeps decoded SVGA entities in an in-memory Guava cache keyed by string, bounded by entry count
 * and, by default, expiring 30 seconds after writing. The ISvgaCacheMemory methods add, look up
 * and invalidate entries. Each removal, whether evicted, expired, replaced or invalidated, goes
 * through removalListener, which can also clear the entity and log. The cache is built once at
 * construction from maxSize and expiresAfterWrite.
 */
package com.zentezo.hy.common.svga

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.google.common.cache.RemovalListener
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.bean.VideoItemCacheData
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.svga.cache.ISvgaCacheMemory

import java.util.concurrent.TimeUnit

/**
 * clearOnRemoval is read at each removal and can change at any time; maxSize and expiresAfterWrite
 * are read only when the cache is built at construction, so later changes do not alter it.
 */
class CommonSvgaVideoItemCache(
    private val maxSize: Int,
    var clearOnRemoval: Boolean = false,
    var expiresAfterWrite: Boolean = true,
) : ISvgaCacheMemory {
    companion object {
        private const val TAG = "CommonSvgaVideoItemCache"
    }

    /**
     * Gates every log line; off by default.
     */
    var debugEnabled: Boolean = false

    /**
     * Guava calls this for each removed entry, size evictions and expiries included, on the thread
     * whose cache operation triggered the removal.
     */
    private val removalListener =
        RemovalListener<String, VideoItemCacheData> { notification ->
            MethodTracer.i(43585)
            // When enabled, the entity's clear runs on every removal, explicit invalidations
            // included.
            if (clearOnRemoval) {
                notification.value?.videoItem?.clear()
            }
            if (debugEnabled) {
                // cache is read only when the listener runs, after construction has finished.
                Logz.tag(TAG).d(
                    "mRemovalListener key = ${notification.key} ," +
                            " cache = ${cache.size()} , cause = ${notification.cause}"
                )
            }
            MethodTracer.o(43585)
        }

    /**
     * Must stay below removalListener: properties initialize in order, and buildCache reads the
     * listener.
     */
    private val cache = buildCache()

    override fun addSVGAVideoEntityCache(key: String, svgaVideoEntity: SVGAVideoEntity) {
        MethodTracer.i(43581)
        // A miss stores nothing, and put then inserts the entity. An existing entity for the
        // key is never overwritten.
        if (getSVGAVideoEntityCache(key) == null) {
            if (debugEnabled) Logz.tag(TAG)
                .d("addSVGAVideoEntityCache, key = $key , no cache")
            cache.put(key, VideoItemCacheData(key, svgaVideoEntity))
        } else {
            if (debugEnabled) Logz.tag(TAG)
                .d("addSVGAVideoEntityCache, key = $key , has cache")
        }
        MethodTracer.o(43581)
    }

    /**
     * Public, but calling it again only returns a new cache; the cache property is not replaced.
     */
    @Suppress("UnstableApiUsage")
    fun buildCache(): Cache<String, VideoItemCacheData> {
        MethodTracer.i(43580)
        // Keeps the entry count at or under maxSize, e.g. with 20 an entry is evicted as the 21st
        // is added; initial capacity matches maxSize and concurrency matches the CPU count.
        val builder: CacheBuilder<String, VideoItemCacheData> = CacheBuilder.newBuilder()
            .concurrencyLevel(Runtime.getRuntime().availableProcessors())
            .initialCapacity(maxSize)
            .maximumSize(maxSize.toLong())
            .removalListener(removalListener)
        if (expiresAfterWrite) {
            // Expiry applies to every stored entry.
            builder.expireAfterWrite(30, TimeUnit.SECONDS)
        }
        val cache = builder
            .build<String, VideoItemCacheData>()
        MethodTracer.o(43580)
        return cache
    }

    override fun clear() {
        MethodTracer.i(43582)
        // Each invalidated entry passes through removalListener.
        cache.invalidateAll()
        if (debugEnabled) Logz.tag(TAG).d("clear")
        MethodTracer.o(43582)
    }

    override fun clearVideoEntityByKey(key: String?) {
        MethodTracer.i(43583)
        // A null key only logs.
        key?.let { cache.invalidate(it) }
        if (debugEnabled) Logz.tag(TAG).d("clearVideoEntityByKey key = $key")
        MethodTracer.o(43583)
    }

    override fun getSVGAVideoEntityCache(key: String): SVGAVideoEntity? {
        MethodTracer.i(43584)
        // A miss yields null from getIfPresent and stores nothing, so it takes no slot.
        val videoItem = cache.getIfPresent(key)?.videoItem
        // An entry whose videoItem is null also counts as a miss.
        val result = if (videoItem != null) {
            if (debugEnabled) Logz.tag(TAG).d("getSVGAVideoEntityCache key = $key , has cache")
            videoItem
        } else {
            if (debugEnabled) Logz.tag(TAG).d("getSVGAVideoEntityCache key = $key , no cache")
            null
        }
        MethodTracer.o(43584)
        return result
    }
}

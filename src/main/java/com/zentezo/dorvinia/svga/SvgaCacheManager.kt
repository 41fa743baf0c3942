/*
 * Keeps SVGA video entities in per-component memory caches chosen by key, and can filter entities
 * through interceptors and track how recently a key was seen. Storage and lookup go through the
 * ISvgaCacheMemory registered in memoryCaches, so put and get do nothing for a key with no
 * registered component. dispatchEvent only forwards its arguments to callback, if one is set.
 */
package com.zentezo.dorvinia.svga

import android.util.LruCache
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.svga.cache.ISvgaCacheMemory
import com.dorvinia.cylavik.svga.interceptor.IVideoEntityInterceptor
import logger.AppLogger as SvgaLogger

/**

@describe 缓存管理
 */
internal object SvgaCacheManager {

    var callback: ((String?, String?) -> Unit)? = null

    //定义需要缓存的组件
    val memoryCaches = mutableMapOf<String, ISvgaCacheMemory>()
    /**
     * Holds at most 50 keys; the least recently used key drops out, which also resets its expiry
     * tracking.
     */
    val timestampCache = object : LruCache<String, Long>(50) {
    }

    //是否关闭缓存
    var cacheDisabled = false

    fun putVideoEntity(key: String?, svgaKey: String, videoItem: SVGAVideoEntity) {
        if (cacheDisabled) return
        if (key.isNullOrBlank()) return
        memoryCaches[key]?.addSVGAVideoEntityCache(svgaKey, videoItem)
    }

    fun markTimestamp(key: String) {
        timestampCache.put(key, System.currentTimeMillis())
    }

    fun getVideoEntity(key: String?, svgaKey: String): SVGAVideoEntity? {
        if (key.isNullOrBlank()) return null
        return memoryCaches[key]?.getSVGAVideoEntityCache(svgaKey)
    }

    //是否有缓存-----------------------------------------------

    fun hasCaches(): Boolean {
        return memoryCaches.isNotEmpty()
    }

    //缓存事件分发
    fun dispatchEvent(
        key: String?,
        svgaKey: String?,
    ) {
        callback?.invoke(key, svgaKey)
    }

    var interceptors: List<IVideoEntityInterceptor> = ArrayList()

    /**
     * Stops at the first interceptor that returns true, clears that entity and reports true; later
     * interceptors are not asked.
     */
    fun interceptEntity(videoItem: SVGAVideoEntity, key: String?): Boolean {
        if (!interceptorsEnabled) return false
        if (interceptors.isEmpty()) {
            return false
        }

        interceptors.forEach {
            if (it.interceptor(videoItem, key)) {
                videoItem.clear()
                return true
            }
        }
        return false
    }

    var expireEnabled = false
    var interceptorsEnabled = true

    var expireMillis = 300

    fun removeExpireKey(key: String) {
        if (!expireEnabled) return
        SvgaLogger.logDebug("SVGAConfigManager", "removekey= $key ")
        timestampCache.remove(key)
    }

    fun isWithinExpiry(key: String): Boolean {
        if (!expireEnabled) return false
        // The first check for a key only records the time and returns false; later checks return
        // true while fewer than expireMillis have passed, e.g. stamped at 1000 and checked at 1200
        // with the default 300 gives true.
        if (timestampCache[key] == null) {
            markTimestamp(key)
            return false
        }
        return System.currentTimeMillis() - (timestampCache[key] ?: 0L) < expireMillis
    }
}

/*
 * Holds process-wide SVGA caching state. This state is a registry of ISvgaCacheMemory instances by
 * key, a small LRU of timestamps that marks recent preloads, an optional log callback and a list
 * of entity interceptors. Callers register a cache under a key first; get and add calls with an
 * unregistered, null or blank key do nothing. The timestamp checks only take effect while
 * debugEnabled is true.
 */
package com.dorvinia.cylavik.svga

import android.util.LruCache
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.svga.cache.ISvgaCacheMemory
import com.dorvinia.cylavik.svga.interceptor.IVideoEntityInterceptor
import logger.AppLogger

object SvgaMemoryCache {

    private const val MEMORY_MAX_SIZE = 50

    // 已经预加载过得数据
    private val lruTimestamps: LruCache<String, Long> = object : LruCache<String, Long>(MEMORY_MAX_SIZE) {
        // Keeping LruCache's default size of 1 per entry makes MEMORY_MAX_SIZE a count of entries.
        // At most 50 keys are kept before the least recently used one is evicted.
        override fun sizeOf(key: String, value: Long): Int {
            return super.sizeOf(key, value)
        }

        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Long, newValue: Long?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
        }
    }

    // 是不是禁止写缓存
    private var writeDisabled = false

    /**
     * This is compared against a difference in milliseconds, so a timestamp counts as recent for
     * 300 ms.
     */
    private var expirationMillis = 5 * 60

    // 是不是在调试中
    private var debugEnabled = false

    // 内存缓存及其对应的key
    private val memoryCaches: MutableMap<String?, ISvgaCacheMemory> = mutableMapOf()

    private var logCallback: ((String?, String?) -> Unit)? = null

    // 缓存拦截器
    private val interceptors = mutableListOf<IVideoEntityInterceptor>()

    private var interceptorsEnabled = true

    /**
     * 添加自定义拦截器
     */
    fun addInterceptor(interceptor: IVideoEntityInterceptor) {
        // Duplicates are ignored, so an interceptor added twice still runs only once per intercept
        // call.
        if (interceptors.contains(interceptor)) {
            return
        }
        interceptors.add(interceptor)
    }

    /**
     * 设置日志回调
     */
    fun setLogCallback(callback: ((String?, String?) -> Unit)?) {
        logCallback = callback
    }

    /**
     * 注册内存缓存
     */
    fun registerCache(key: String?, cacheMemory: ISvgaCacheMemory) {
        key?.takeIf { it.isNotBlank() }?.let {
            // The first cache registered for a key stays, and later registrations with the same
            // key are dropped.
            if (!memoryCaches.containsKey(key)) {
                memoryCaches.put(key, cacheMemory)
            }
        }
    }

    /**
     * 从对应的memoryCache中获取对应的entity数据
     */
    fun getEntityFromCache(key: String?, svgaKey: String): SVGAVideoEntity? {
        key?.takeIf { it.isNotBlank() }?.let {
            return memoryCaches[key]?.getSVGAVideoEntityCache(svgaKey)
        }
        return null
    }

    /**
     * 向对应的memoryCache中添加svgaEntity数据
     */
    fun addEntityToCache(cacheKey: String?, svgaKey: String, videoItem: SVGAVideoEntity) {
        // While writes are disabled, entities are dropped without any notice.
        if (writeDisabled) return
        cacheKey?.takeIf { it.isNotBlank() }?.let {
            memoryCaches[cacheKey]?.addSVGAVideoEntityCache(svgaKey, videoItem)
        }
    }

    /**
     * 清除所有memoryCache中的数据
     */
    fun clearAllCaches() {
        if (hasCaches()) {
            memoryCaches.entries.forEach {
                it.value.clear()
            }
        }
    }

    /**
     * 从对应的memoryCache中获取对应的cache
     */
    fun getCache(key: String?): ISvgaCacheMemory? {
        key?.takeIf { it.isNotBlank() }?.let {
            if (memoryCaches.containsKey(key)) {
                return memoryCaches[key]
            }
        }
        return null
    }

    /**
     * 标记已经加载过
     */
    fun markTimestamp(key: String) {
        lruTimestamps.put(key, System.currentTimeMillis())
    }

    // 判断是不是已经预加载过了
    fun isRecentlyCached(key: String): Boolean {
        // With debugging off, this always answers false and records nothing. Otherwise, the first
        // query for a key stores the current time and returns false. A later query within 300 ms
        // returns true: a key marked at 1000 and checked at 1200 gives 200 < 300.
        if (!debugEnabled) return false
        if (lruTimestamps[key] == null) {
            markTimestamp(key)
            return false
        }
        return System.currentTimeMillis() - (lruTimestamps[key] ?: 0L) < expirationMillis
    }

    fun hasCaches(): Boolean {
        return memoryCaches.isNotEmpty()
    }

    fun notifyLog(flag: String?, message: String?) {
        logCallback?.invoke(flag, message)
    }

    // 任一拦截器拦截时释放entity并返回true
    fun intercept(videoItem: SVGAVideoEntity, cacheKey: String?): Boolean {
        // Interceptors run in insertion order. The first one that returns true clears the entity
        // and stops the loop, so later interceptors are not consulted.
        if (interceptorsEnabled.not() || interceptors.isEmpty()) return false
        interceptors.forEach {
            if (it.interceptor(videoItem, cacheKey)) {
                videoItem.clear()
                return true
            }
        }
        return false
    }

    fun removeTimestamp(key: String) {
        // Like isRecentlyCached, this does nothing unless debugging is enabled.
        if (!debugEnabled) return
        AppLogger.logDebug("SVGAConfigManager", "removekey= $key ")
        lruTimestamps.remove(key)
    }
}

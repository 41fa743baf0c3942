/*
 * Keeps animation models in a Guava loading cache, one entry per animation key and render scale,
 * with size and access-expiry bounds applied only when the config values are positive. Each
 * removal that carries a model, whether by size eviction, expiry, replacement or invalidation,
 * passes through one listener that logs it, reports an event, calls evictListener, may run the
 * model's cleanup and then releases it. getModel and addModel share buildCacheKey, so a lookup
 * hits only with the key and scale used to store.
 */
package com.zentezo.walrus.cache

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import com.google.common.cache.RemovalNotification
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCacheModel
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCachePoolConfig
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Guava Cache 池化管理
 */
class WalrusAnimationMemoryCachePool(
    private val poolKey: String,
    config: WalrusAnimationCachePoolConfig,
) {
    private val cache: LoadingCache<String, WalrusAnimationCacheModel> = createCache(config)
    /**
     * Read by the removal listener at each removal, so it may be set after construction; it runs
     * before cleanup and release.
     */
    var evictListener: ((String, WalrusAnimationCacheModel) -> Unit)? = null


    private fun createCache(config: WalrusAnimationCachePoolConfig): LoadingCache<String, WalrusAnimationCacheModel> {
        val builder = CacheBuilder.newBuilder()
            .concurrencyLevel(Runtime.getRuntime().availableProcessors()) // 并发级别
            .initialCapacity(min(config.maxCount, 30).coerceAtLeast(0)) // 初始容量
            .removalListener { notification: RemovalNotification<String, WalrusAnimationCacheModel> ->
                try {
                    WalrusLogger.logInfo(
                        "WalrusMemoryCachePool",
                        "Cache removal: key=${notification.key}, cause=${notification.cause}"
                    )

                    val model = notification.value
                    if (model != null) {
                        // 上报逐出事件
                        reportEviction(notification.key ?: "", model)

                        // 通知逐出监听器
                        evictListener?.invoke(notification.key ?: "", model)

                        // 在移除时立即清理
                        if (config.removeImmediately) {
                            // 检查模型是否正在使用
                            if (!model.isInUse) {
                                // Cleanup runs only when removeImmediately is set and the model is
                                // not in use; release below runs in every case.
                                WalrusLogger.logInfo("WalrusMemoryCachePool", "Cache removal and cleanupOnEvict: key=${notification.key}")
                                model.cleanupOnEvict?.invoke()
                            } else {
                                WalrusLogger.logInfo("WalrusMemoryCachePool", "Cache removal skip cleanupOnEvict: key=${notification.key}, model is in use")
                            }
                        }

                        model.release()
                    }
                } catch (e: Throwable) {
                    // If any step throws, for example evictListener, the remaining steps including
                    // release are skipped and only the message is logged.
                    WalrusLogger.logError("WalrusMemoryCachePool", "Cache removal error: ${e.message}")
                }
            }

        // A maxCount of zero or less leaves the cache without a size bound.
        if (config.maxCount > 0) {
            builder.maximumSize(config.maxCount.toLong())
        }

        // Entries expire this many seconds after their last read or write; zero or less disables
        // expiry.
        if (config.expireTime > 0) {
            builder.expireAfterAccess(config.expireTime.toLong(), TimeUnit.SECONDS)
        }

        return builder.build(AnimationCacheLoader())
    }

    private class AnimationCacheLoader : CacheLoader<String, WalrusAnimationCacheModel>() {
        override fun load(key: String): WalrusAnimationCacheModel {
            return WalrusAnimationCacheModel(key, null)
        }
    }

    /**
     * Returns a model only when the stored entry is valid; an empty key or any exception yields
     * null.
     */
    fun getModel(animKey: String, scale: Float): WalrusAnimationCacheModel? {
        if (animKey.isEmpty()) {
            WalrusLogger.logWarn("WalrusMemoryCachePool", "getAnimationCacheModel: animKey is empty")
            return null
        }

        val cacheKey = buildCacheKey(animKey, scale)

        return try {
            // getIfPresent counts as an access for expireAfterAccess, so a hit postpones expiry
            // even when the model turns out invalid.
            val model = cache.getIfPresent(cacheKey)
            if (model != null && model.isValid) {
                // 更新最后访问时间
                model.lastAccessAt = System.currentTimeMillis()
                WalrusLogger.logDebug("WalrusMemoryCachePool", "getAnimationCacheModel hit: poolKey=$poolKey, cacheKey=$cacheKey")
                model
            } else {
                WalrusLogger.logDebug("WalrusMemoryCachePool", "getAnimationCacheModel miss or invalid: poolKey=$poolKey, cacheKey=$cacheKey")
                // Invalidating sends the invalid model through the removal listener, so it is
                // reported, handed to evictListener and released before null is returned.
                if (model != null) {
                    // 如果模型无效，清理并返回 null
                    cache.invalidate(cacheKey)
                }
                null
            }
        } catch (e: Exception) {
            WalrusLogger.logError("WalrusMemoryCachePool", "getAnimationCacheModel error: ${e.message}")
            null
        }
    }

    fun addModel(animKey: String, scale: Float, model: WalrusAnimationCacheModel) {
        if (animKey.isEmpty()) {
            WalrusLogger.logWarn("WalrusMemoryCachePool", "addAnimationCacheModel: animKey is empty")
            return
        }

        val cacheKey = buildCacheKey(animKey, scale)
        WalrusLogger.logInfo("WalrusMemoryCachePool", "addAnimationCacheModel: poolKey=$poolKey, cacheKey=$cacheKey")

        // Storing under an existing key replaces the entry, and the previous model goes through
        // the removal listener.
        cache.put(cacheKey, model)
    }

    private fun buildCacheKey(animKey: String, scale: Float): String {
        // For animKey "intro" and scale 1.5f this gives "intro_rs1.5"; scale 2f gives
        // "intro_rs2.0", so each scale is a separate entry.
        return "${animKey}_rs${scale}"
    }

    fun cleanUp() {
        // Runs pending maintenance now, so expired entries reach the removal listener without
        // waiting for later cache activity.
        cache.cleanUp()
    }

    fun clear() {
        WalrusLogger.logInfo("WalrusMemoryCachePool", "clear: poolKey=$poolKey")

        cache.invalidateAll()
    }

    fun size(): Long {
        return cache.size()
    }

    fun getTotalMemoryCost(): Long {
        // Sums over a live view without locking, so entries added or removed during the sum may or
        // may not be counted.
        return cache.asMap().values.sumOf { it.cacheMemoryCost }
    }

    private fun reportEviction(animKey: String, model: WalrusAnimationCacheModel) {
        WalrusReportUtils.reportEvent(
            "EVENT_WALRUS_MEMORY_CACHE_EVICT",
            mutableMapOf(
                "traceID" to model.traceID,
                "animType" to model.animType?.type,
                "resource" to model.resource,
                "poolKey" to poolKey,
                "animKey" to animKey
            )
        )
    }

    companion object
}

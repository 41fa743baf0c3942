/*
 * Runs the subclass start hook only once and lets cache clearing happen only after that start.
 * Subclasses supply onStart and onClearCache. Pools are registered with, and cleared through, the
 * shared CacheDirProvider.
 */
package com.zentezo.hy.effect.base

import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCachePoolConfig
import com.dorvinia.cylavik.svga.SvgaMemoryCache
import java.util.concurrent.atomic.AtomicBoolean
import walrus.config.CacheDirProvider

abstract class HYEffectBaseMemoryCache {

    private val started = AtomicBoolean(false)

    fun start() {
        // compareAndSet lets only the first caller flip the flag, even across threads, so onStart
        // runs once and later start calls do nothing.
        if (started.compareAndSet(false, true)) {
            onStart()
        }
    }

    /**
     * 添加内存池
     */
    fun addMemoryCachePool(poolKey: String, expireTime: Int = 30, maxCount: Int = 10, maxSize: Int = maxCount): Boolean {
        return CacheDirProvider.get().addMemoryCachePool(
            poolKey,
            WalrusAnimationCachePoolConfig().apply {
                this.expireTime = expireTime
                // The pool's maxCount comes from maxSize, which defaults to maxCount, so a call
                // passing only maxCount = 5 sets 5.
                this.maxCount = maxSize
            }
        )
    }

    /**
     * 清空全部内存缓存
     */
    fun clearAllMemoryCache() {
        runIfStarted(::onClearCache)
    }

    /**
     * 清空指定内存池
     */
    fun clearMemoryCachePool(poolKey: String) {
        // Only the provider pool clear waits for start; the svga cache below is cleared even
        // before start.
        runIfStarted {
            CacheDirProvider.get().clearMemoryCachePool(poolKey)
        }
        // also clear the svga lib cache
        SvgaMemoryCache.getCache(poolKey)?.clear()
    }

    fun runIfStarted(function: () -> Unit) {
        if (started.get()) {
            function()
        }
    }

    abstract fun onStart()

    abstract fun onClearCache()

}

/*
 * Provides one shared memory cache with a single pool under the key "mineBuddyBg". The constructor
 * calls the base class's start(). onStart registers the pool with a maximum size of 6, and
 * onClearCache empties that same pool. Callers reach the instance through the companion's get(),
 * which creates it lazily on first use.
 */
package com.zentezo.heiye.mine.middleware.effect.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.effect.base.HYEffectBaseMemoryCache

/**
 * Desc 效果内存缓存
 */
class MineMiddlewareEffectMemoryCacheManager : HYEffectBaseMemoryCache() {

    /**
     * onStart and onClearCache both use this key, so changing it moves both the registration and
     * the clearing to the new pool together.
     */
    val cacheKey = "mineBuddyBg"

    /**
     * Because start() runs in init, every instance, including the one built by the lazy block,
     * calls it once during construction.
     */
    init {
        start()
    }

    override fun onStart() {
        MethodTracer.i(26372)
        addMemoryCachePool(cacheKey, maxSize = 6)
        MethodTracer.o(26372)
    }

    override fun onClearCache() {
        MethodTracer.i(26373)
        clearMemoryCachePool(cacheKey)
        MethodTracer.o(26373)
    }

    companion object {
        private val instance = lazy {
            MethodTracer.i(26368)
            MineMiddlewareEffectMemoryCacheManager()
                .apply {
                    MethodTracer.o(26368)
                }
        }

        private val singleton: MineMiddlewareEffectMemoryCacheManager
            get() {
                MethodTracer.i(26370)
                return instance.value.apply {
                    MethodTracer.o(26370)
                }
            }

        fun get(): MineMiddlewareEffectMemoryCacheManager {
            MethodTracer.i(26371)
            return singleton.apply {
                MethodTracer.o(26371)
            }
        }
    }
}

/*
 * Provides one lazily created memory cache for the accompany module with two pools, keyed by
 * elfEffectKey (maxSize 3) and buddyBgKey (maxSize 6). onStart adds both pools and onClearCache
 * empties both, using the same keys.
 */
package com.zentezo.heiye.accompany.middleware.effect.manager

import com.zentezo.hy.effect.base.HYEffectBaseMemoryCache

/**
 * Desc 陪伴模块效果内存缓存
 */
class AccompanyMiddlewareEffectMemoryCacheManager : HYEffectBaseMemoryCache() {

    companion object {
        // 单例懒加载
        private val instanceLazy: Lazy<AccompanyMiddlewareEffectMemoryCacheManager> = lazy {
            AccompanyMiddlewareEffectMemoryCacheManager()
        }

        // 快捷获取入口
        fun get(): AccompanyMiddlewareEffectMemoryCacheManager {
            return instanceLazy.value
        }
    }

    // 各缓存池的key
    val elfEffectKey: String = "accompanyElfEffect"
    val buddyBgKey: String = "accompanyBuddyBg"

    // 须在各key初始化之后启动
    init {
        // This init block runs after the key properties above it, so onStart sees both keys set.
        start()
    }

    override fun onStart() {
        addMemoryCachePool(elfEffectKey, maxSize = 3)
        addMemoryCachePool(buddyBgKey, maxSize = 6)
    }

    override fun onClearCache() {
        clearMemoryCachePool(elfEffectKey)
        clearMemoryCachePool(buddyBgKey)
    }
}

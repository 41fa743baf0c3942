/*
 * One lazily created cache manager, reached through get(), keeps two named memory pools of at most
 * five entries each. onStart adds both pools and onClearCache clears both.
 */
package com.zentezo.heiye.square.middleware.effect.manager

import com.zentezo.hy.effect.base.HYEffectBaseMemoryCache

/**
 * Desc 广场模块效果内存缓存
 */
class SquareMiddlewareEffectMemoryCacheManager : HYEffectBaseMemoryCache() {

    companion object {
        // 单例懒加载
        private val instanceLazy: Lazy<SquareMiddlewareEffectMemoryCacheManager> = lazy {
            SquareMiddlewareEffectMemoryCacheManager()
        }

        // 快捷获取入口
        fun get(): SquareMiddlewareEffectMemoryCacheManager {
            return instanceLazy.value
        }
    }

    // 各缓存池的key
    val emojiKey: String = "squareTrendEmoji"
    val feedMedalKey: String = "squareFeedMedal"

    // 须在各key初始化之后启动
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so both keys are
        // set before this call.
        start()
    }

    override fun onStart() {
        addMemoryCachePool(emojiKey, maxSize = 5)
        addMemoryCachePool(feedMedalKey, maxSize = 5)
    }

    override fun onClearCache() {
        clearMemoryCachePool(emojiKey)
        clearMemoryCachePool(feedMedalKey)
    }
}

package com.zentezo.hy.view.middleware.effect.manager

import com.zentezo.hy.effect.base.HYEffectBaseMemoryCache

class HYViewMiddlewareEffectMemoryCacheManager: HYEffectBaseMemoryCache() {

    override fun onStart() {
        // Every pool added here is also cleared in onClearCache(); keep both key lists in sync.
        addMemoryCachePool(avatarWidgetKey, maxSize = 4)
        addMemoryCachePool(emojiKey, maxSize = 10)
        addMemoryCachePool(medalKey, maxSize = 6)
    }

    override fun onClearCache() {
        clearMemoryCachePool(avatarWidgetKey)
        clearMemoryCachePool(emojiKey)
        clearMemoryCachePool(medalKey)
    }

    companion object {

        private val instance by lazy {
            HYViewMiddlewareEffectMemoryCacheManager()
        }

        fun get(): HYViewMiddlewareEffectMemoryCacheManager {
            return instance
        }

    }

    /**
     * These keys must stay above init: Kotlin initializes in declaration order, so they would
     * still be null when start() runs.
     */
    val avatarWidgetKey = "squareTrendFeedAvatarWidget"  //头像装扮池

    val emojiKey = "liveDynamicEmoji" //emoji

    val medalKey = "hyViewMedal" //勋章

    // 缓存池的键值就绪后再初始化
    init {
        start()
    }

}

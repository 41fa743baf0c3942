/*
 * Lazily created in-memory cache with two named pools, for avatar widgets and tail lamps, each
 * registered with maxSize 2. Construction calls the inherited start(), the onStart override
 * registers both pools, and both onClearCache and evictAllKeys clear the same two pools. Callers
 * read the pool names through the two getters.
 */
package com.zentezo.heiye.social.middleware.effect.manager

import com.zentezo.hy.effect.base.HYEffectBaseMemoryCache

class SocialMiddlewareEffectMemoryCacheManager : HYEffectBaseMemoryCache() {


    companion object {
        @get:JvmName("instanceLazy")
        private val instance by lazy {
            SocialMiddlewareEffectMemoryCacheManager()
        }

        private fun getInstance(): SocialMiddlewareEffectMemoryCacheManager {
            return instance
        }

        fun get(): SocialMiddlewareEffectMemoryCacheManager {
            return getInstance()
        }
    }

    /**
     * These keys must stay above init: initializers run in source order, so moving init up would
     * let onStart read them before assignment.
     */
    private val avatarWidgetCacheKey = "socialPrivateChatAvatarWidget"
    private val tailLampCacheKey = "socialPrivateChatTailLamp"

    init {
        start()
    }

    override fun onStart() {
        addMemoryCachePool(avatarWidgetCacheKey, maxSize = 2)
        addMemoryCachePool(tailLampCacheKey, maxSize = 2)
    }

    override fun onClearCache() {
        clearMemoryCachePool(avatarWidgetCacheKey)
        clearMemoryCachePool(tailLampCacheKey)
    }

    /**
     * 清空缓存标记
     */
    fun evictAllKeys() {
        clearMemoryCachePool(avatarWidgetCacheKey)
        clearMemoryCachePool(tailLampCacheKey)
    }

    fun getAvatarWidgetCacheKey(): String {
        return avatarWidgetCacheKey
    }

    fun getTailLampCacheKey(): String {
        return tailLampCacheKey
    }
}

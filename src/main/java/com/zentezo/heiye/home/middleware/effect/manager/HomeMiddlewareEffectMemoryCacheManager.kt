/*
 * Holds the home feed's in-memory effect caches as one lazily created shared instance.
 * Construction calls start(). onStart registers one size-capped pool per key, and onClearCache
 * empties the same pools, so the key properties, both lists and the init order must change
 * together.
 */
package com.zentezo.heiye.home.middleware.effect.manager

import com.zentezo.hy.effect.base.HYEffectBaseMemoryCache

/**
 * 效果中台内存缓存
 */
class HomeMiddlewareEffectMemoryCacheManager : HYEffectBaseMemoryCache() {

    companion object {
        // 单例懒加载
        private val instanceLazy: Lazy<HomeMiddlewareEffectMemoryCacheManager> = lazy {
            HomeMiddlewareEffectMemoryCacheManager()
        }

        // 单例获取入口
        private fun getInstance(): HomeMiddlewareEffectMemoryCacheManager {
            return instanceLazy.value
        }

        // 快捷获取入口
        fun get(): HomeMiddlewareEffectMemoryCacheManager {
            return getInstance()
        }
    }

    // 各缓存池的key
    val livingKey: String = "homeFeedLiving"
    val roomMarkKey: String = "homeFeedRoomMark"
    val rocketLaunchStatusKey: String = "homeFeedRocketLaunchStatus"
    private val cardStatusKey: String = "homeFeedCardStatus"
    val hotRankingEffectKey: String = "homeHotRankingEffect"
    val heartBeatSoundKey: String = "homeFeedHeartBeatSound"
    val contestRankKey: String = "homeFeedContestRank"

    // 须在各key初始化之后启动
    init {
        // Kotlin runs property initializers and init blocks in textual order, so this block must
        // stay below the keys; placed above them, any key read during start() would still be null.
        start()
    }

    override fun onStart() {
        addMemoryCachePool(livingKey, maxSize = 5)
        addMemoryCachePool(roomMarkKey, maxSize = 3)
        addMemoryCachePool(rocketLaunchStatusKey, maxSize = 5)
        addMemoryCachePool(cardStatusKey, maxSize = 2)
        addMemoryCachePool(hotRankingEffectKey, maxSize = 3)
        addMemoryCachePool(heartBeatSoundKey, maxSize = 2)
        addMemoryCachePool(contestRankKey, maxSize = 5)
    }

    /**
     * Clears the same seven keys that onStart registers; a pool added only there is left untouched
     * here.
     */
    override fun onClearCache() {
        clearMemoryCachePool(livingKey)
        clearMemoryCachePool(roomMarkKey)
        clearMemoryCachePool(rocketLaunchStatusKey)
        clearMemoryCachePool(cardStatusKey)
        clearMemoryCachePool(hotRankingEffectKey)
        clearMemoryCachePool(heartBeatSoundKey)
        clearMemoryCachePool(contestRankKey)
    }
}

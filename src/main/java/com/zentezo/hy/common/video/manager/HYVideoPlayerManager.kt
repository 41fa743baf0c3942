/*
 * Serves as a process-wide holder, reached through get(), for the video preload service and the
 * player cache directory path. Both the singleton and its preload provider are built lazily on
 * first access, so no provider exists until getPreloadService is first called.
 */
package com.zentezo.hy.common.video.manager

import com.zentezo.hy.common.video.preload.HYVideoPreloadProvider
import com.zentezo.hy.common.video.preload.bean.HYVideoPreloadConfig
import com.zentezo.hy.common.video.preload.contract.HYVideoPreloadContract
import com.zentezo.spider.core.SpiderCoreComponent
import java.io.File

class HYVideoPlayerManager {

    private val preloadService by lazy {
        HYVideoPreloadProvider(
            config = HYVideoPreloadConfig(3)
        )
    }

    /**
     * 获取视频缓存地址
     */
    fun getTxCachePath(): String {
        // Falls back to the internal cacheDir when externalCacheDir is null, for example when
        // external storage is not available.
        val externalCacheDir = SpiderCoreComponent.get().getApplication().externalCacheDir
            ?: SpiderCoreComponent.get().getApplication().cacheDir
        return File(externalCacheDir, "video/txcache").absolutePath
    }

    /**
     * Callers see the provider only through its contract interface.
     */
    fun getPreloadService(): HYVideoPreloadContract {
        return preloadService
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * manager.
         */
        private val lazyInstance by lazy {
            HYVideoPlayerManager()
        }

        fun get(): HYVideoPlayerManager = lazyInstance
    }
}

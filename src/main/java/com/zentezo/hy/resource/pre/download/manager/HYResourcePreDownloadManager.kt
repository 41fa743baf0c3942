/*
 * Serves as the single entry point that hands out one download provider per scene, float screen or
 * gift effect, typed by its contract interface so callers never depend on the concrete class. Each
 * provider is built on its first request, and the same object is returned on every later call.
 */
package com.zentezo.hy.resource.pre.download.manager

import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadFloatScreenSceneOperationContract
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadGiftEffectSceneOperationContact
import com.zentezo.hy.resource.pre.download.provider.HYResourcePreDownloadFloatScreenSceneDownloadProvider
import com.zentezo.hy.resource.pre.download.provider.HYResourcePreDownloadGiftEffectSceneDownloadProvider

/**
 * 资源预下载的入口, 按场景提供下载 provider
 */
object HYResourcePreDownloadManager {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one provider
     * instance.
     */
    private val mFloatScreenSceneDownloadProvider: HYResourcePreDownloadFloatScreenSceneOperationContract by lazy {
        HYResourcePreDownloadFloatScreenSceneDownloadProvider()
    }

    private val mGiftEffectSceneDownloadProvider: HYResourcePreDownloadGiftEffectSceneOperationContact by lazy {
        HYResourcePreDownloadGiftEffectSceneDownloadProvider()
    }

    /**
     * 获取浮屏采用的下载 provider 的契约类
     */
    @JvmStatic
    fun getFloatScreenSceneContract(): HYResourcePreDownloadFloatScreenSceneOperationContract {
        return mFloatScreenSceneDownloadProvider
    }

    /**
     * 获取礼物特效采用的下载 provider 的契约类
     */
    @JvmStatic
    fun getGiftEffectSceneContract(): HYResourcePreDownloadGiftEffectSceneOperationContact {
        return mGiftEffectSceneDownloadProvider
    }
}

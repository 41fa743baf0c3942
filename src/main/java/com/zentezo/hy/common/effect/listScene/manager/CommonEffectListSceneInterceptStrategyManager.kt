/*
 * Routes list-scene animation callbacks through one provider per scene, held in a singleton map
 * keyed by the hashKey digest of the scene name. Callers register and remove callbacks per scene
 * and dispatch a URL to a scene's callbacks. Finally they call releaseAll, which resets each
 * provider, empties the map and cancels the shared downloads.
 */
package com.zentezo.hy.common.effect.listScene.manager

import com.zentezo.hy.common.effect.listScene.contract.CommonEffectListSceneInterceptStrategyCallback
import com.zentezo.hy.common.effect.listScene.provider.CommonEffectListSceneInterceptStrategyProvider
import app.files.Md5Helper
import java.util.concurrent.ConcurrentHashMap

/**
 *@desc : 列表场景动画拦截策略管理类
 */
class CommonEffectListSceneInterceptStrategyManager private constructor() {

    companion object {
        @JvmStatic
        fun getShared(): CommonEffectListSceneInterceptStrategyManager = get()


        private val instance: CommonEffectListSceneInterceptStrategyManager by lazy {
            CommonEffectListSceneInterceptStrategyManager()
        }

        @JvmStatic
        fun get() = instance
    }

    private val mProviderMap  by lazy {
        ConcurrentHashMap<String, CommonEffectListSceneInterceptStrategyProvider>()
    }

    fun getProviderMap() = mProviderMap

    /**
     * Returns null for a null or empty scene, or when no provider has been registered yet.
     */
    fun getProvider(scene: String?) : CommonEffectListSceneInterceptStrategyProvider? {
        if (scene.isNullOrEmpty() || getProviderMap().isEmpty()) {
            return null
        }
        return getProviderMap()[hashKey(scene)]
    }

    /**
     * 将列表Rv 拦截 动画回调保存
     */
    fun addCallback(scene: String?, callback: CommonEffectListSceneInterceptStrategyCallback?) {

        if (scene.isNullOrEmpty() || callback == null) {
            return
        }

        val providerKey = hashKey(scene)
        // With getOrPut, the first callback for a scene creates its provider, and later callbacks
        // reuse it.
        val provider = getProviderMap().getOrPut(providerKey) {
            CommonEffectListSceneInterceptStrategyProvider(scene)
        }

        provider.addCallback(callback)
    }

    /**
     * 取消回调
     */
    fun removeCallback(scene: String?, callback: CommonEffectListSceneInterceptStrategyCallback?) {

        if (callback == null) {
            return
        }

        // A scene with no provider is ignored, so removing a callback never creates a provider.
        getProvider(scene)?.removeCallback(callback)
    }

    /**
     *  取消 列表下载任务
     */
    fun cancelUrl(compareUrl: String?, newUrl: String?) {
        if (compareUrl.isNullOrEmpty()) {
            return
        }

        // newUrl is looked up as the scene key, and compareUrl is what gets handed to that
        // provider's callbacks.
        getProvider(newUrl)?.dispatchCallbacks(compareUrl)
    }

    /**
     * 释放所有的预加载
     */
    fun releaseAll() {
        if (getProviderMap().isEmpty()) {
            return
        }

        // Providers are reset before the map is cleared, since they can no longer be reached
        // afterwards.
        for ((key, _) in getProviderMap()) {
            getProviderMap()[key]?.reset()
        }

        getProviderMap().clear()

        CommonEffectListSceneDownloadFileManager.cancelAll()
    }

    private fun hashKey(scene: String): String {
        return Md5Helper.md5Upper(scene)
    }

}

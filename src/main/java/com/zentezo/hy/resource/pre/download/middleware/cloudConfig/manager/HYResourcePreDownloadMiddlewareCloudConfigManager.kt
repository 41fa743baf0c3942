/*
 * Supplies the pre-download cloud config as a lazily created singleton provider, whose section is
 * named by the key resourcePreDownload. When the config changes, it pushes a new gift-effect fetch
 * interval to the list-detection manager, and it answers the gray-release check for each scene
 * from that section's userIds. getObj, from the base provider, returns the current bean that these
 * methods read.
 */
package com.zentezo.hy.resource.pre.download.middleware.cloudConfig.manager

import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider
import com.zentezo.hy.resource.pre.download.middleware.cloudConfig.bean.HYCloudConfigResourcePreDownloadGiftEffectBean
import com.zentezo.hy.resource.pre.download.middleware.cloudConfig.bean.HYResourcePreDownloadMiddlewareCloudConfigBean
import com.zentezo.hy.resource.pre.download.useCase.HYResourcePreDownloadGiftEffectSceneListDetectionManager
import kotlin.jvm.JvmStatic

class HYResourcePreDownloadMiddlewareCloudConfigManager private constructor() :
    HYCloudConfigBaseProvider<HYResourcePreDownloadMiddlewareCloudConfigBean>() {

    companion object {
        private const val TAG = "HYResourcePreDownloadMiddlewareCloudConfigManager"

        /**
         * 单例
         */
        private val instance by lazy {
            HYResourcePreDownloadMiddlewareCloudConfigManager()
        }

        @JvmStatic
        fun get(): HYResourcePreDownloadMiddlewareCloudConfigManager {
            return instance
        }
    }

    override fun getParseKey(): String {
        return "resourcePreDownload"
    }

    override fun onConfigChange(
        oldConfig: HYResourcePreDownloadMiddlewareCloudConfigBean?,
        newConfig: HYResourcePreDownloadMiddlewareCloudConfigBean?
    ) {
        // If either config is null, including a change with no previous config, the method returns
        // and no interval update happens.
        val oldGiftEffect = oldConfig?.giftEffect ?: return
        val newGiftEffect = newConfig?.giftEffect ?: return
        // Compares getter values, not stored fields, so a change from 0 to -5 counts as unchanged
        // because both read as 3600.
        val isFetchListIntervalChanged = oldGiftEffect.fetchListInterval != newGiftEffect.fetchListInterval
        if (isFetchListIntervalChanged) {
            HYResourcePreDownloadGiftEffectSceneListDetectionManager.get().updateInterval(
                newGiftEffect.fetchListInterval
            )
        }
    }

    /**
     * 浮屏场景下的相关配置是否命中灰度
     */
    fun isHitGray4FloatScreenScene(): Boolean {
        // Passes the float-screen section's userIds to the base check, with invokeSource naming
        // this caller.
        return isHitGray(
            invokeSource = "isHitGray4FloatScreenScene",
            userIds = getObj().floatScreen.userIds,
        )
    }

    /**
     * 礼物特效场景下的相关配置是否命中灰度
     */
    fun isHitGray4GiftEffectScene(): Boolean {
        return isHitGray(
            invokeSource = "isHitGray4GiftEffectScene",
            userIds = getObj().giftEffect.userIds,
        )
    }

    fun giftEffectSceneConfig(): HYCloudConfigResourcePreDownloadGiftEffectBean {
        return getObj().giftEffect
    }
}

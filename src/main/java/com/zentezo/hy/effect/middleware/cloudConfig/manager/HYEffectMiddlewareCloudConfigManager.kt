/*
 * Lazily created singleton that parses the "effect" cloud-config key into
 * HYEffectMiddlewareCloudConfigBean. It answers effect feature queries from the object returned by
 * getObj. Gray checks pass a label and the bean's user-id list to the base isHitGray, while the
 * other queries read bean fields directly.
 */
package com.zentezo.hy.effect.middleware.cloudConfig.manager

import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider
import com.zentezo.hy.effect.middleware.cloudConfig.bean.HYEffectMiddlewareCloudConfigBean

internal class HYEffectMiddlewareCloudConfigManager private constructor() :
    HYCloudConfigBaseProvider<HYEffectMiddlewareCloudConfigBean>() {

    companion object {
        private const val TAG = "HYEffectMiddlewareCloudConfigManager"

        /**
         * by lazy uses synchronized initialization by default, so concurrent first calls to get()
         * share one instance.
         */
        private val instance: HYEffectMiddlewareCloudConfigManager by lazy {
            HYEffectMiddlewareCloudConfigManager()
        }

        @JvmStatic
        fun get(): HYEffectMiddlewareCloudConfigManager = instance
    }

    override fun getParseKey(): String = "effect"

    /**
     * Empty body, so a config change triggers no extra work here.
     */
    override fun onConfigChange(
        oldConfig: HYEffectMiddlewareCloudConfigBean?,
        newConfig: HYEffectMiddlewareCloudConfigBean?
    ) {

    }

    /**
     * 是否命中命中灰度，使用新播放器
     */
    fun isHitGray4NewPlayer(): Boolean {
        // The first argument is a label string passed along with the gray bean's userIds.
        return isHitGray(
            "isHitGray4NewPlayer",
            getObj().grayNewPlayer.userIds
        )
    }

    /**
     * 是否命中命中灰度，使用新播放器 切svga礼物效果
     */
    fun isHitGray4NewPlayer4SvgaGiftEffect(): Boolean {
        return isHitGray(
            "isHitGray4NewPlayer4SvgaGiftEffect",
            getObj().grayNewPlayer4SvgaGiftEffect.userIds
        )
    }

    /**
     * 是否在pag stop后销毁view
     */
    fun isClearAfterStop4Pag(): Boolean {
        // Reads the nested clearAfterStop switch of the new PAG player params.
        return getObj().newPagPlayerParams.clearAfterStop.isOpen()
    }

    /**
     * 获取 pag 礼物逻辑特效文案过滤的正则
     */
    fun getPagEffectTextFilterRegular(): String {
        return getObj().pagEffectTextFilterRegular
    }
}

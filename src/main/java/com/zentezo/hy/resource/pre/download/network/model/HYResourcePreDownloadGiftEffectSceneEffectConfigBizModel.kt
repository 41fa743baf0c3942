/*
 * Top-level model for one pre-download entry: an optional normal effect paired with an optional
 * combined (unpack) effect. The from method of each nested model builds its own part.
 */
package com.zentezo.hy.resource.pre.download.network.model

import fm.lizhi.hy.asset.protocol.EffectDownloadInfoConfig

/**
 * @Describe：礼物效果大总包
 *
 */
class HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel {
    /**
     * 普通礼物特效信息
     */
    var normalEffectConfig: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel? = null

    /**
     * 组合礼物特效信息
     */
    var unpackEffectConfig: HYResourcePreDownloadGiftEffectSceneUnpackEffectConfigBizModel? = null

    companion object {
        @JvmStatic
        fun from(config: EffectDownloadInfoConfig?): HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel {
            return HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel().apply {
                // A null config leaves both fields null. Otherwise both are set even when the
                // nested infos are null, because the nested from methods return empty models for
                // null.
                if (config != null) {
                    normalEffectConfig = HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel.from(config.normalEffectInfo)
                    unpackEffectConfig = HYResourcePreDownloadGiftEffectSceneUnpackEffectConfigBizModel.from(config.unpackEffectInfo)
                }
            }
        }

        const val TAG = "HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel"
    }
}

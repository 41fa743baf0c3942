/*
 * Models a combined gift effect as a base effect plus the effects of its related gifts, each
 * converted by the normal model's from.
 */
package com.zentezo.hy.resource.pre.download.network.model

import fm.lizhi.hy.asset.protocol.UnpackEffectInfo

class HYResourcePreDownloadGiftEffectSceneUnpackEffectConfigBizModel {
    var baseEffectInfo: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel? = null
    var relativeGifts: List<HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel>? = null

    companion object {
        @JvmStatic
        fun from(info: UnpackEffectInfo?): HYResourcePreDownloadGiftEffectSceneUnpackEffectConfigBizModel {
            return HYResourcePreDownloadGiftEffectSceneUnpackEffectConfigBizModel().apply {
                // A null info leaves both fields null. A null relativeGifts list stays null while
                // baseEffectInfo is still set to a model.
                if (info != null) {
                    baseEffectInfo = HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel.from(info.baseEffectInfo)
                    relativeGifts = info.relativeGifts?.map {
                        HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel.from(it)
                    }
                }
            }
        }

        const val TAG = "HYResourcePreDownloadGiftEffectUnpackEffectConfigBizModel"
    }
}

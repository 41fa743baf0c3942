/*
 * Holds one downloadable effect's id, type, URL and MD5, copied from EffectConfigInfo with zero or
 * empty defaults, and checks whether it has enough data to download.
 */
package com.zentezo.hy.resource.pre.download.network.model

import fm.lizhi.hy.asset.protocol.EffectConfigInfo

/**
 * @Describe：Gift Info Between RoomServer and Client
 *
 */
class HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel {
    var effectId: Long = 0

    var effectName: String? = null
        get() {
            // Null or empty reads as a fixed placeholder string, so this getter never returns
            // null. from never sets this field, so every model it builds reads the placeholder.
            return if (field.isNullOrEmpty()) "\u65e0" else field
        }

    var effectType: Int = 0
    var effectURL: String = ""
    var effectFileMD5: String = ""

    /**
     * Check Valid Data
     * */
    fun checkDataValid(): Boolean {
        // For example, effectId 5 with a non-blank URL but a blank MD5 gives false, and so does
        // effectId 0.
        return effectId > 0 && effectURL.isBlank().not() && effectFileMD5.isBlank().not()
    }

    companion object {
        fun from(effectConfigInfo: EffectConfigInfo?): HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel {
            return HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel().apply {
                if (effectConfigInfo != null) {
                    effectId = effectConfigInfo.effectId ?: 0L
                    effectType = effectConfigInfo.resourceType ?: 0
                    effectURL = effectConfigInfo.url.orEmpty()
                    effectFileMD5 = effectConfigInfo.md5.orEmpty()
                }
            }
        }

        const val TAG = "HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel"
    }
}

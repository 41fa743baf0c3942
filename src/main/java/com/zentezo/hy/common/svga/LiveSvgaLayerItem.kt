/*
 * Describes one animation layer that Gson reads and writes under the given field names. Only
 * textSize is mutable.
 */
package com.zentezo.hy.common.svga

import com.google.gson.annotations.SerializedName
import fm.lizhi.hy.live.protocol.SvgaEffectPadding

data class LiveSvgaLayerItem(
    @SerializedName("key") val key: String = "",
    // 图层类型
    @SerializedName("type") val type: Int = 0,
    @SerializedName("image") val image: String = "",
    @SerializedName("text") val text: String = "",

    @SerializedName("textSize") var textSize: Int = 18,
    @SerializedName("textColor") val textColor: String = "0xFFFFFF"

) {
    companion object {

        /**
         * A null input or null field falls back to an empty string or zero. textSize and textColor
         * fall back to 12 and an empty string, not to the constructor defaults 18 and "0xFFFFFF".
         */
        fun from(data: SvgaEffectPadding?): LiveSvgaLayerItem {
            return LiveSvgaLayerItem(
                key = data?.key ?: "",
                type = data?.type ?: 0,
                image = data?.image ?: "",
                text = data?.text ?: "",
                textColor = data?.textColor ?: "",
                textSize = data?.textSize?: 12
            )
        }
    }
}

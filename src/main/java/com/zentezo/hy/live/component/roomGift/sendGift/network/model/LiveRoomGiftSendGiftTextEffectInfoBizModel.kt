/*
 * Holds the text content, font colour and font id of a text effect, converted from protobuf with
 * absent fields left null.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 文字信息
 */
class LiveRoomGiftSendGiftTextEffectInfoBizModel {
    var textGiftContent: String? = null
    var textFontColor: String? = null
    var textFontId: String? = null

    companion object {
        const val TAG = "LiveRoomGiftSendGiftTextEffectInfoBizModel"

        /**
         * A null input returns null.
         */
        fun from(info: LZModelsPtlbuf.textEffectInfo?): LiveRoomGiftSendGiftTextEffectInfoBizModel? {
            if (info == null) {
                return null
            }
            val model = LiveRoomGiftSendGiftTextEffectInfoBizModel()
            // Each field is set only when the protobuf marks it present, so an unset field stays
            // null rather than becoming an empty string.
            model.textGiftContent = if (info.hasTextGiftContent()) info.textGiftContent else null
            model.textFontColor = if (info.hasTextFontColor()) info.textFontColor else null
            model.textFontId = if (info.hasTextFontId()) info.textFontId else null
            return model
        }
    }
}

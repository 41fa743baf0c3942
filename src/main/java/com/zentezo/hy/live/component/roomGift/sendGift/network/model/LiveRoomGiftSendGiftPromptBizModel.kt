/*
 * Converts a protobuf Prompt into a model holding type, message and action, and is used by the
 * gift response converters in this package.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomGiftSendGiftPromptBizModel {
    /** 提示类型 */
    var type: Int = 0

    /** 提示消息 */
    var msg: String? = null

    /** 提示动作 */
    var action: String? = null

    companion object {
        const val TAG = "LiveRoomGiftSendGiftPromptBizModel"

        /**
         * A null input returns null, so callers can pass an unset prompt straight through.
         */
        fun from(prompt: LZModelsPtlbuf.Prompt?): LiveRoomGiftSendGiftPromptBizModel? {
            if (prompt == null) {
                return null
            }
            val promptBizModel = LiveRoomGiftSendGiftPromptBizModel()
            // Absent fields map to 0 or null rather than the protobuf defaults, so callers can
            // tell a missing msg or action from an empty one.
            promptBizModel.type = if (prompt.hasType()) prompt.type else 0
            promptBizModel.msg = if (prompt.hasMsg()) prompt.msg else null
            promptBizModel.action = if (prompt.hasAction()) prompt.action else null
            return promptBizModel
        }
    }
}

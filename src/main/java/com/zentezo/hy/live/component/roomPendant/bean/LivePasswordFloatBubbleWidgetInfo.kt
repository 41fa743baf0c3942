/*
 * Turns a protocol password-bubble message into a mutable holder of the portrait, user ID,
 * rich-text user name and password, and send status. parse copies each field only when the message
 * reports it present. Absent fields keep their defaults: a null portrait, null rich text, a user
 * ID of 0, and a status of STATE_NOT_SEND.
 */
package com.zentezo.hy.live.component.roomPendant.bean

import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LivePasswordFloatBubbleWidgetInfo {

    companion object {

        /*
        // 未发送
         */
        const val STATE_NOT_SEND = 1

        /*
        // 已发送
         */
        const val STATE_HAS_SENT = 2


        @JvmStatic
        fun parse(passwordFloatBubble: LZModelsPtlbuf.structPasswordFloatBubble): LivePasswordFloatBubbleWidgetInfo {
            val passwordFloatBubbleWidgetInfo = LivePasswordFloatBubbleWidgetInfo()
            if (passwordFloatBubble.hasPortrait()) {
                passwordFloatBubbleWidgetInfo.portrait = passwordFloatBubble.portrait
            }
            if (passwordFloatBubble.hasUserId()) {
                passwordFloatBubbleWidgetInfo.userId = passwordFloatBubble.userId
            }
            if (passwordFloatBubble.hasUserName()) {
                // The user name and password are wrapped through
                // BasicCommonRichTextMultiContent.from rather than stored as raw protocol values.
                passwordFloatBubbleWidgetInfo.userName = BasicCommonRichTextMultiContent.from(passwordFloatBubble.userName)
            }
            if (passwordFloatBubble.hasPassword()) {
                passwordFloatBubbleWidgetInfo.passWord = BasicCommonRichTextMultiContent.from(passwordFloatBubble.password)
            }

            // The raw status number is stored as it arrives; nothing here checks it against
            // STATE_NOT_SEND or STATE_HAS_SENT.
            if (passwordFloatBubble.hasSendStatus()) {
                passwordFloatBubbleWidgetInfo.sendStatus = passwordFloatBubble.sendStatus
            }
            return passwordFloatBubbleWidgetInfo
        }

    }

    //用户头像
    var portrait: String? = null

    var userId: Long = 0L

    //用户昵称
    var userName: BasicCommonRichTextMultiContent? = null

    //口令
    var passWord: BasicCommonRichTextMultiContent? = null

    //发送状态
    var sendStatus: Int = STATE_NOT_SEND
}

/*
 * Builds a ChatMessage2 subclass for sending: obtainSendMsg fills in the target id, content, push
 * content and push data on a fresh instance, leaving all other fields at their defaults.
 */
package com.zentezo.heiye.hychat.chat.model

import chat.model.ChatMessage2
import chat.model.HYChatMessageContent

class HYChatSendMessageModel : ChatMessage2() {
    companion object {
        @JvmStatic
        fun obtainSendMsg(
            targetId: String,
            content: HYChatMessageContent,
            pushContent: String,
            pushData: String
        ): HYChatSendMessageModel {
            var model = HYChatSendMessageModel()
            model.targetId = targetId
            model.content = content
            model.pushContent = pushContent
            model.pushData = pushData
            return model
        }
    }
}

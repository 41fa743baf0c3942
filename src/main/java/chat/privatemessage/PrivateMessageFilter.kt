package chat.privatemessage

import com.zentezo.heiye.hychat.chat.dispatch.MessageFilter
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import chat.model.ChatMessage2

/**
 * Accepts a message only when its conversation type is PRIVATE and rejects every other type (and null).
 */
class PrivateMessageFilter : MessageFilter("私聊消息过滤器") {
    override fun accept(message: ChatMessage2?): Boolean {
        return message?.conversationType == HYChatConversationType.PRIVATE
    }
}

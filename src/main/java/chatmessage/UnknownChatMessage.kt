package chatmessage

import chat.model.ChatMessage2
import chat.model.HYChatMessageContent
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

/**
 * List item for a group chat message of a kind this version doesn't know; its content is the message's own.
 */
class UnknownChatMessage(
    direction: HYChatMsgDirection,
    msg: ChatMessage2?,
    isNeedShowTime: Boolean
) : SocialChatBaseMessage(direction, msg, isNeedShowTime) {

    override fun getMessageContent(): HYChatMessageContent? = mMsg?.content
}

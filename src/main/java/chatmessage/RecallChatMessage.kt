package chatmessage

import chat.model.ChatMessage2
import chat.model.HYChatMessageContent
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

/**
 * List item for a recalled message of the group chat; its content is the message's own.
 */
class RecallChatMessage(
    direction: HYChatMsgDirection,
    msg: ChatMessage2?,
    isNeedShowTime: Boolean
) : SocialChatBaseMessage(direction, msg, isNeedShowTime) {

    override fun getMessageContent(): HYChatMessageContent? = mMsg?.content
}

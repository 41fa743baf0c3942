package chatmessage

import app.chat2.ChatTitleState
import chat.model.ChatMessage2
import chat.model.HYChatMessageContent
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

/**
 * List item for a text message of the group chat; its content is the message's own.
 */
class TextChatMessage(
    direction: HYChatMsgDirection,
    msg: ChatMessage2?,
    isNeedShowTime: Boolean
) : SocialChatBaseMessage(direction, msg, isNeedShowTime) {

    override fun getMessageContent(): HYChatMessageContent? = mMsg?.content

    /** The message's ChatTitleState, or null when it holds another content. */
    val content: ChatTitleState?
        get() = mMsg?.content as? ChatTitleState
}

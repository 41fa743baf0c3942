package chatmessage

import app.chat2.ChatMessageState
import chat.model.ChatMessage2
import chat.model.HYChatMessageContent
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

/**
 * List item for a dynamic image (animated emoji) message of the group chat; its content is the message's own.
 */
class SocialChattDynamicImageMsg(
    direction: HYChatMsgDirection,
    msg: ChatMessage2?,
    isNeedShowTime: Boolean
) : SocialChatBaseMessage(direction, msg, isNeedShowTime) {

    override fun getMessageContent(): HYChatMessageContent? = mMsg?.content

    /** The image's state (pending or done, size, url), or null when it holds another content. */
    val state: ChatMessageState?
        get() = mMsg?.content as? ChatMessageState
}

package chatmessage

import app.chat2.ShareMediaParams
import chat.model.ChatMessage2
import chat.model.HYChatMessageContent
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

/**
 * List item for an image message of the group chat; its content is the message's own.
 */
class ImageChatMessage(
    direction: HYChatMsgDirection,
    msg: ChatMessage2?,
    isNeedShowTime: Boolean
) : SocialChatBaseMessage(direction, msg, isNeedShowTime) {

    override fun getMessageContent(): HYChatMessageContent? = mMsg?.content

    /** The message's ShareMediaParams, or null when it holds another content. */
    val content: ShareMediaParams?
        get() = mMsg?.content as? ShareMediaParams
}

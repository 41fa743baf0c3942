package chatmessage

import app.chat2.ChatHighlightMessage
import chat.model.ChatMessage2
import chat.model.HYChatMessageContent
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

/**
 * List item for a system notice of the group chat; its content is the message's own.
 */
class SystemNotificationChatMessage(
    direction: HYChatMsgDirection,
    msg: ChatMessage2?,
    isNeedShowTime: Boolean
) : SocialChatBaseMessage(direction, msg, isNeedShowTime) {

    override fun getMessageContent(): HYChatMessageContent? = mMsg?.content

    /** The notice's highlights as rich text parts, or null when the message holds another content. */
    val content: List<BasicCommonRichTextMultiContent>?
        get() = (mMsg?.content as? ChatHighlightMessage)?.highlights?.map {
            BasicCommonRichTextMultiContent().apply {
                contentType = it.contentType
                text = it.text
                clickAction = it.action
                textColor = it.color
            }
        }
}

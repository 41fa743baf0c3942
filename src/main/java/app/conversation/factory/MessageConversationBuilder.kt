/*
 * Turns a Rong IM message into a conversation list entry, or null when the message should not
 * produce one. buildConversation accepts only group and private chats and picks a destination
 * type: 5 for groups, and 6 or 7 for private chats depending on whether the peer is followed.
 * buildConversationItem resolves the message type and drops types without a summary. It then
 * builds the base conversation from the message and its extra string, and sets the summary as the
 * content.
 */
package app.conversation.factory

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.message.rc.RCSystemNotificationMessage
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatElfMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatMusicianRecommendMessage
import com.zentezo.heiye.social.conversation.main.util.RongConversationBuilder
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.EmojiMessage
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil
import follow.FollowUtil
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import conversation.MessageSummaryFormatter

/**
 *消息会话构建器
 */
object MessageConversationBuilder {

    fun buildConversation(message: Message): Conversation? {
        MethodTracer.i(20446)
        val conversation: Conversation? = when (message.conversationType) {
            ConversationType.GROUP -> {
                val conversationItem =
                    buildConversationItem(message, messageDestinationType = 5, isGroupChat = true)
                conversationItem?.apply {
                    conversationType = 1
                }
            }

            ConversationType.PRIVATE -> {
                // 判断用户是否被关注
                val id = if (message.messageDirection == Message.MessageDirection.RECEIVE) message.senderUserId.toLong() else message.targetId.toLong()
                val conversationItem = buildConversationItem(
                    message,
                    if (FollowUtil.isFollowed(id)) 6
                    else 7,
                    false
                )
                conversationItem?.apply {
                    // Topped private conversations get toppedTime refreshed to the current time in
                    // whole seconds, for example 1700000000123 ms becomes 1700000000.
                    if (isTopped) {
                        toppedTime = (System.currentTimeMillis() / 1000).toInt()
                    }
                    conversationType = 0
                }
            }

            else -> {
                // Any other conversation type yields null, so no list entry is produced.
                null
            }
        }
        MethodTracer.o(20446)
        return conversation
    }

    /**
     * Returns the extra string of the message content for the resolved type. It falls back to "{}"
     * when the content is null, the type has no case here, the content is not the expected class,
     * or its extra is null. The tracer exit is called on both return paths.
     */
    private fun getMessageExtra(rongMessage: Message, messageType: Int): String {
        MethodTracer.i(20448)
        val extra = rongMessage.content ?: run {
            MethodTracer.o(20448)
            return "{}"
        }

        val result = when (messageType) {
            0 -> (extra as? TextMessage)?.extra
            1 -> (extra as? InformationNotificationMessage)?.extra
            2 -> (extra as? EmojiMessage)?.extra
            4 -> (extra as? ImageMessage)?.extra
            5 -> (extra as? LinkCardMessage)?.extra
            13 -> (extra as? HQVoiceMessage)?.extra
            34 -> (extra as? RCSystemNotificationMessage)?.extra
            35 -> (extra as? SocialChatPrivacyChatElfMessageContent)?.extra
            36 -> (extra as? SocialChatPrivacyChatMusicianRecommendMessage)?.extra

            else -> null
        } ?: "{}"
        MethodTracer.o(20448)
        return result
    }

    /**
     * 处理消息和会话的预览内容
     */
    private fun buildConversationItem(
        rongMessage: Message,
        messageDestinationType: Int,
        isGroupChat: Boolean,
    ): Conversation? {
        // Every return path below calls MethodTracer.o with the same id before leaving.
        MethodTracer.i(20447)
        // 判断消息类型
        val messageType = RYMessageUtil.resolveMessageType(rongMessage)

        // Type 9 only triggers the host sync and never becomes a list entry.
        if (messageType == 9) {
            // 同步当前会话的最后一条消息，不显示该消息
            HostService.hostModuleService?.syncActiveLastMessage()
            MethodTracer.o(20447)
            return null
        }
        // Types without a summary resolver are rejected before any conversation is built, so
        // getSummary is only reached for types that have one.
        if (!MessageSummaryFormatter.hasResolver(messageType)) {
            MethodTracer.o(20447)
            return null
        }

        //获取消息的Extra
        val messageExtra = getMessageExtra(rongMessage, messageType)
        // 构建会话
        val conversation = RongConversationBuilder.buildConversation(rongMessage, messageExtra, messageDestinationType) ?: run {
            MethodTracer.o(20447)
            return null
        }
        // 获取会话的消息摘要
        val summary = MessageSummaryFormatter.getSummary(messageType, rongMessage, isGroupChat) ?: run {
            MethodTracer.o(20447)
            return null
        }
        conversation.content = summary
        // Types 10 and 24 additionally set isOrderReceived to 1.
        if (messageType == 10 || messageType == 24) {
            conversation.isOrderReceived = 1
        }
        MethodTracer.o(20447)
        return conversation
    }

}

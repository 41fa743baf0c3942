/*
 * Delegates each conversion to a separate builder or factory and adds no logic of its own, so
 * callers have one entry point whatever message source they hold. Only the RongCloud path declares
 * a nullable result; the other three declare a non-null Conversation.
 */
package com.zentezo.heiye.social.conversation.main.util

import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.bean.GeneralCommentMessage
import com.zentezo.hy.basic.bean.SystemMessage
import app.conversation.factory.CommentConversationBuilder
import app.conversation.factory.ConversationFactory
import app.conversation.factory.MessageConversationBuilder
import app.conversation.factory.SystemConversationBuilder
import io.rong.imlib.model.Message

/**
 * 将不同业务的消息转换为 [com.zentezo.hy.basic.bean.Conversation]。
 */
object ConversationMessageMapper {

    /**
     * 将系统消息转换成会话结构。
     */
    fun fromSystemMessage(message: SystemMessage): Conversation {
        return SystemConversationBuilder.buildSystemConversation(message)
    }

    /**
     * 将评论消息转换为会话结构。
     */
    fun fromGeneralComment(message: GeneralCommentMessage): Conversation {
        return CommentConversationBuilder.buildCommentConversation(message)
    }

    /**
     * 将 RongCloud Message 转换为会话模型。
     */
    fun fromRongMessage(message: Message): Conversation? {
        // The builder's nullable result is passed back unchanged, so callers must handle null.
        return MessageConversationBuilder.buildConversation(message)
    }

    /**
     * 为指定用户创建会话。
     */
    fun createConversation(userId: Long, title: String?, portrait: String?, targetMessageId: String?): Conversation {
        // Goes through the factory's INSTANCE object; the nullable title, portrait and
        // targetMessageId are forwarded exactly as given.
        return ConversationFactory.INSTANCE.createConversation(userId, title, portrait, targetMessageId)
    }
}

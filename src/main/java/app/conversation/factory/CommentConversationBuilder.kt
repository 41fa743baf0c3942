/*
 * Builds the single comment conversation entry from a general comment message. It reuses the
 * stored conversation with id 3 if one exists, otherwise a new Conversation, then overwrites its
 * title, sender id, portrait, preview text, time and unread count.
 */
package app.conversation.factory

import app.chat.db.ConversationStorage
import app.chat.db.ProgramMessageStore
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.bean.GeneralCommentMessage
import com.dorvinia.cylavik.socialbusiness.R

/**
 * 评论会话消息构建器
 */
object CommentConversationBuilder {

    /**
     * 处理评论会话消息
     */
    fun buildCommentConversation(message: GeneralCommentMessage): Conversation {
        MethodTracer.i(20445)
        // 评论会话固定使用 id 3
        val conversation = ConversationStorage.getInstance().getConversation(3L)
                ?: Conversation()
        conversation.id = 3L
        conversation.title = AppContextHolder.getContext().getString(R.string.comment_message)
        conversation.userId = message.fromUser.userId
        conversation.portrait = message.fromUser.portrait.original.file
        // When laudFlag is 1, the preview is the localized like notice instead of the comment
        // text, still prefixed with the sender name, as in "name: notice".
        conversation.content = "${message.fromUser.name}: ${if (message.laudFlag == 1) AppContextHolder.getContext().getString(R.string.msg_notification_comment_laud) else message.content}"
        conversation.time = message.time
        // The unread count is read from the program message store, not derived from this message.
        conversation.unreadCount = ProgramMessageStore.getInstance().unReadCount
        conversation.messageType = 3
        conversation.direction = 2
        MethodTracer.o(20445)
        return conversation
    }

}

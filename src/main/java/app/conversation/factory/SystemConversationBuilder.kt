/*
 * Builds the single system notification conversation from a system message. It reuses the stored
 * conversation with id 2 or creates one, then overwrites its title, preview, time and unread
 * count.
 */
package app.conversation.factory

import app.chat.db.ConversationStorage
import app.chat.db.NotifyListStorage
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.bean.SystemMessage
import com.dorvinia.cylavik.socialbusiness.R

/**
 * 系统会话消息构建器
 */
object SystemConversationBuilder {

    /**
     * 处理系统会话消息
     */
    fun buildSystemConversation(message: SystemMessage): Conversation {
        MethodTracer.i(20449)
        // 系统通知会话固定使用 id 2
        val conversation = ConversationStorage.getInstance().getConversation(2L) ?: Conversation()
        conversation.id = 2L
        conversation.title = AppContextHolder.getContext().getString(R.string.system_notification)
        val sender = message.sender
        // Without a sender, the preview is the bare content, and any user id and portrait kept
        // from the stored conversation stay unchanged.
        if (sender != null) {
            conversation.userId = sender.userId
            conversation.portrait = sender.portrait.original.file
            conversation.content = "${sender.name}: ${message.content}"
        } else {
            conversation.content = message.content
        }
        conversation.time = message.time
        // The unread count is read from the notification list store, not from this message.
        conversation.unreadCount = NotifyListStorage.getInstance().unReadCount
        conversation.messageType = 2
        conversation.direction = 2
        MethodTracer.o(20449)
        return conversation
    }

}

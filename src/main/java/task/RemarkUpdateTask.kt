package task

import app.chat.db.ConversationStorage
import com.zentezo.heiye.social.conversation.main.util.ConversationMessageMapper
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import order.MessageRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Writes the conversation row for an IM message: the row is built from the message (on top of
 * the stored one), the remark given for the peer is kept on it, and a received message adds one
 * to the unread count (a recall notice adds none: its message was counted when it came).
 * The home's unread badge is then told to refresh (MessageRefreshEvent). Messages that map to no
 * conversation are skipped. Runs on the caller's thread, which should be
 * a database thread.
 */
class RemarkUpdateTask(private val message: Message, private val remark: String?) : Runnable {

    override fun run() {
        val conversation = ConversationMessageMapper.fromRongMessage(message) ?: return
        if (!remark.isNullOrEmpty()) {
            conversation.remark = remark
        }
        if (message.messageDirection == Message.MessageDirection.RECEIVE && message.content !is RecallNotificationMessage) {
            conversation.unreadCount += 1
        }
        ConversationStorage.getInstance().replaceConversation(conversation)
        EventBus.getDefault().post(MessageRefreshEvent())
    }
}

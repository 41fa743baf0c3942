/*
 * Adapts the chat business contract to private conversations by forwarding each call to the shared
 * base service or the message dispatcher. Most requests are tagged with the PRIVATE conversation
 * type. Send methods write the type onto the caller's model before forwarding, while history and
 * delete calls pass it as an argument. Subscriber registration attaches a filter so only private
 * messages reach the subscriber. The class holds no state of its own, and both providers are
 * fetched again on every call.
 */
package chat.privatemessage

import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.chat.HYChatBaseServiceProvider
import com.zentezo.heiye.hychat.chat.HYChatIBusinessBaseServiceContract
import com.zentezo.heiye.hychat.chat.HYChatIMessageCallback
import com.zentezo.heiye.hychat.chat.dispatch.HYChatMessageDispatchProvider
import com.zentezo.heiye.hychat.chat.dispatch.MessageSubscriber
import com.zentezo.heiye.hychat.chat.model.HYChatIMediaMessageCallback
import com.zentezo.heiye.hychat.chat.model.HYChatSendMessageModel
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import chat.model.ChatMessage2
import app.chat2.EventInfo

class PrivateChatBusinessService : HYChatIBusinessBaseServiceContract {

    override fun sendMessage(sendInfoModel: HYChatSendMessageModel, resultCallback: HYChatIMessageCallback) {
        // This mutates the caller's model, so a model reused for another conversation type must
        // have its type reset first.
        sendInfoModel.conversationType = HYChatConversationType.PRIVATE
        HYChatBaseServiceProvider.get().sendMessage(sendInfoModel, resultCallback)
    }

    override fun sendMediaMessage(sendInfoModel: HYChatSendMessageModel, resultCallback: HYChatIMediaMessageCallback) {
        sendInfoModel.conversationType = HYChatConversationType.PRIVATE
        HYChatBaseServiceProvider.get().sendMediaMessage(sendInfoModel, resultCallback)
    }

    /**
     * Results arrive through resultCallback rather than a return value, and lastMessageId is
     * passed through unchanged as the paging position.
     */
    override fun getHistoryMessages(targetId: String, lastMessageId: Long, pageSize: Int, resultCallback: HYChatResultCallback<List<ChatMessage2>>) {
        HYChatBaseServiceProvider.get().getHistoryMessages(HYChatConversationType.PRIVATE, targetId, lastMessageId, pageSize, resultCallback)
    }

    override fun getLocalHistoryMessages(targetId: String, timestamp: Long, pageSize: Int, resultCallback: HYChatResultCallback<List<ChatMessage2>>) {
        HYChatBaseServiceProvider.get().getLocalHistoryMessages(HYChatConversationType.PRIVATE, targetId, timestamp, pageSize, resultCallback)
    }

    override fun getRemoteHistoryMessages(targetId: String, timestamp: Long, pageSize: Int, resultCallback: HYChatResultCallback<List<ChatMessage2>>) {
        HYChatBaseServiceProvider.get().getRemoteHistoryMessages(HYChatConversationType.PRIVATE, targetId, timestamp, pageSize, resultCallback)
    }

    /**
     * This overload bounds the local query by a start and an end timestamp instead of a single
     * timestamp.
     */
    override fun getLocalHistoryMessages(targetId: String, startTimestamp: Long, endTimestamp: Long, pageSize: Int, resultCallback: HYChatResultCallback<List<ChatMessage2>>) {
        HYChatBaseServiceProvider.get().getLocalHistoryMessages(HYChatConversationType.PRIVATE, targetId, startTimestamp, endTimestamp, pageSize, resultCallback)
    }

    override fun addMessageExecutor(executor: MessageSubscriber) {
        // only private conversation messages are passed on to this executor
        executor.filter = PrivateMessageFilter()
        // The filter is set before registration, so the dispatcher never holds this subscriber
        // unfiltered. Any filter the caller had already set is replaced.
        HYChatMessageDispatchProvider.get().addMessageSubscriber(executor)
    }

    override fun removeMessageExecutor(executor: MessageSubscriber) {
        HYChatMessageDispatchProvider.get().removeMessageSubscriber(executor)
    }

    /**
     * No conversation type is passed, so every subscriber on the shared dispatcher is removed, not
     * only those added through this service.
     */
    override fun removeAllMessageExecutor() {
        HYChatMessageDispatchProvider.get().removeAllMessageSubscriber()
    }

    override fun recallMessage(recallMessage: ChatMessage2, resultCallback: HYChatResultCallback<EventInfo>) {
        // Unlike the other calls, no conversation type is supplied here, and the message itself is
        // passed on as-is.
        HYChatBaseServiceProvider.get().recallMessage(recallMessage, resultCallback)
    }

    override fun deleteMessage(targetId: String, iMessageModels: List<ChatMessage2>, resultCallback: HYChatResultCallback<Unit>) {
        HYChatBaseServiceProvider.get().deleteMessage(HYChatConversationType.PRIVATE, targetId, iMessageModels, resultCallback)
    }
}

/*
 * Implements the group-chat contract purely by delegation. Group management calls go to a lazily
 * built HYChatGroupNetworkInnerServiceProvider. History, send, recall and delete go to the shared
 * HYChatBaseServiceProvider, with the conversation type fixed to GROUP where a type is taken.
 * Subscriber add and remove calls go to HYChatMessageDispatchProvider, and addMessageExecutor
 * attaches a GroupMessageFilter before registering. Results reach callers only through the
 * supplied callbacks, and each method is wrapped in MethodTracer.i/o with a matching id.
 */
package com.zentezo.heiye.hychat.group

import groupedit.GroupEditModel
import chat.model.ChatMessage2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.chat.HYChatBaseServiceProvider
import com.zentezo.heiye.hychat.chat.HYChatIMessageCallback
import com.zentezo.heiye.hychat.chat.dispatch.HYChatMessageDispatchProvider
import com.zentezo.heiye.hychat.chat.dispatch.MessageFilter
import com.zentezo.heiye.hychat.chat.dispatch.MessageSubscriber
import com.zentezo.heiye.hychat.chat.model.HYChatIMediaMessageCallback
import com.zentezo.heiye.hychat.chat.model.HYChatSendMessageModel
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.network.HYChatGroupNetworkInnerServiceProvider
import com.zentezo.heiye.hychat.network.HYChatIGroupNetworkInnerService
import com.zentezo.heiye.hychat.network.model.HYChatSimpleResultResponse
import com.zentezo.heiye.hychat.network.model.HYChatUserBand
import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel
import app.chat2.EventInfo

class HYChatGroupChatServiceProvider : HYChatIGroupChatServiceContract {

    /**
     * Created once per provider instance on first use. This is not a singleton, so separate
     * HYChatGroupChatServiceProvider objects each hold their own network service.
     */
    private val groupNetWorkInnerService = lazy {
        MethodTracer.i(52142)
        val provider = HYChatGroupNetworkInnerServiceProvider()
        MethodTracer.o(52142)
        provider
    }

    fun getGroupNetWorkInnerService(): HYChatIGroupNetworkInnerService {
        MethodTracer.i(52144)
        val value = groupNetWorkInnerService.value
        MethodTracer.o(52144)
        return value
    }

    /**
     * No callback is taken, so the caller gets no result or error back from this call.
     */
    override fun createGroup(userId: String) {
        MethodTracer.i(52145)
        getGroupNetWorkInnerService().createGroup(userId)
        MethodTracer.o(52145)
    }

    override fun joinGroup(groupId: String, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52146)
        getGroupNetWorkInnerService().joinGroup(groupId, callback)
        MethodTracer.o(52146)
    }

    override fun dissolutionGroup(groupId: String, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52147)
        getGroupNetWorkInnerService().dissolutionGroup(groupId, callback)
        MethodTracer.o(52147)
    }

    override fun kickGroup(groupId: String, userId: String, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52148)
        getGroupNetWorkInnerService().kickGroup(groupId, userId, callback)
        MethodTracer.o(52148)
    }

    override fun getGroupInfo(groupId: String, callback: (HYChatGroupChatInfoModel) -> Unit) {
        MethodTracer.i(52149)
        // The safe call means a null result from the inner service never reaches the caller. On
        // that path the callback is simply not invoked, so a caller waiting on it gets no signal.
        getGroupNetWorkInnerService().getGroupInfo(groupId) { it?.let(callback) }
        MethodTracer.o(52149)
    }

    override fun editGroupInfo(groupId: String, model: GroupEditModel, callback: (HYChatSimpleResultResponse) -> Unit) {
        MethodTracer.i(52150)
        getGroupNetWorkInnerService().editGroupInfo(groupId, model, callback)
        MethodTracer.o(52150)
    }

    override fun getConversationBanState(
        targetId: String,
        conversationType: HYChatConversationType,
        callback: (HYChatUserBand) -> Unit
    ) {
        MethodTracer.i(52151)
        // Null states are dropped the same way as in getGroupInfo. Unlike the message methods
        // below, the caller's conversationType is passed through rather than forced to GROUP.
        getGroupNetWorkInnerService().getConversationBanState(targetId, conversationType) { it?.let(callback) }
        MethodTracer.o(52151)
    }

    override fun getLocalHistoryMessages(
        targetId: String,
        startMsgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        MethodTracer.i(52154)
        // Fixing the type to GROUP means targetId is always looked up as a group conversation.
        // startMsgId and count pass through unchanged.
        HYChatBaseServiceProvider.get().getLocalHistoryMessages(
            HYChatConversationType.GROUP,
            targetId,
            startMsgId,
            count,
            resultCallback
        )
        MethodTracer.o(52154)
    }

    override fun getLocalHistoryMessages(
        targetId: String,
        startMsgId: Long,
        endMsgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        MethodTracer.i(52155)
        // This is the range form of the call above. It is also bounded by endMsgId, and the type
        // is still fixed to GROUP.
        HYChatBaseServiceProvider.get().getLocalHistoryMessages(
            HYChatConversationType.GROUP,
            targetId,
            startMsgId,
            endMsgId,
            count,
            resultCallback
        )
        MethodTracer.o(52155)
    }

    override fun getRemoteHistoryMessages(
        targetId: String,
        startMsgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        MethodTracer.i(52156)
        // Same GROUP pinning as the local lookups, but routed to the base provider's
        // remote-history call.
        HYChatBaseServiceProvider.get().getRemoteHistoryMessages(
            HYChatConversationType.GROUP,
            targetId,
            startMsgId,
            count,
            resultCallback
        )
        MethodTracer.o(52156)
    }

    override fun getHistoryMessages(
        targetId: String,
        startMsgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        MethodTracer.i(52157)
        // Whether this reads locally, remotely or both is decided inside the base provider; this
        // method only pins the type to GROUP.
        HYChatBaseServiceProvider.get().getHistoryMessages(
            HYChatConversationType.GROUP,
            targetId,
            startMsgId,
            count,
            resultCallback
        )
        MethodTracer.o(52157)
    }

    override fun sendMediaMessage(
        sendInfoModel: HYChatSendMessageModel,
        resultCallback: HYChatIMediaMessageCallback
    ) {
        MethodTracer.i(52153)
        // Overwrites whatever conversationType the caller set, and does so on the caller's own
        // model object. After the call the caller's model also reads GROUP.
        sendInfoModel.conversationType = HYChatConversationType.GROUP
        HYChatBaseServiceProvider.get().sendMediaMessage(sendInfoModel, resultCallback)
        MethodTracer.o(52153)
    }

    override fun sendMessage(
        sendInfoModel: HYChatSendMessageModel,
        resultCallback: HYChatIMessageCallback
    ) {
        MethodTracer.i(52152)
        // The caller's model is mutated in the same way as in sendMediaMessage, before being
        // handed to the text send path.
        sendInfoModel.conversationType = HYChatConversationType.GROUP
        HYChatBaseServiceProvider.get().sendMessage(sendInfoModel, resultCallback)
        MethodTracer.o(52152)
    }

    override fun recallMessage(recallMessage: ChatMessage2, resultCallback: HYChatResultCallback<EventInfo>) {
        MethodTracer.i(52161)
        // No GROUP type is applied here; the ChatMessage2 is forwarded exactly as given.
        HYChatBaseServiceProvider.get().recallMessage(recallMessage, resultCallback)
        MethodTracer.o(52161)
    }

    override fun deleteMessage(
        targetId: String,
        iMessageModels: List<ChatMessage2>,
        resultCallback: HYChatResultCallback<Unit>
    ) {
        MethodTracer.i(52162)
        // Only here and in the history calls is the type passed as an argument, rather than being
        // written into a model.
        HYChatBaseServiceProvider.get()
            .deleteMessage(HYChatConversationType.GROUP, targetId, iMessageModels, resultCallback)
        MethodTracer.o(52162)
    }

    override fun removeAllMessageExecutor() {
        MethodTracer.i(52160)
        // The dispatcher is the shared one from HYChatMessageDispatchProvider.get(). Nothing here
        // limits the removal to subscribers that were added through this class.
        HYChatMessageDispatchProvider.get().removeAllMessageSubscriber()
        MethodTracer.o(52160)
    }

    override fun removeMessageExecutor(executor: MessageSubscriber) {
        MethodTracer.i(52159)
        // The GroupMessageFilter set in addMessageExecutor is left on the subscriber after it is
        // removed.
        HYChatMessageDispatchProvider.get().removeMessageSubscriber(executor)
        MethodTracer.o(52159)
    }

    override fun addMessageExecutor(executor: MessageSubscriber) {
        MethodTracer.i(52158)
        // Only let group conversation messages reach this executor
        executor.setFilter(GroupMessageFilter())
        // The filter is attached before registration, so it is already in place when the
        // dispatcher first holds the subscriber.
        HYChatMessageDispatchProvider.get().addMessageSubscriber(executor)
        MethodTracer.o(52158)
    }

    /**
     * Plugged into subscribers by addMessageExecutor; accept decides whether a dispatched message
     * passes.
     */
    class GroupMessageFilter : MessageFilter("群组消息过滤器") {
        override fun accept(message: ChatMessage2?): Boolean {
            MethodTracer.i(52141)
            // The safe call turns a null message into null == GROUP, which is false. A null
            // message is therefore rejected rather than throwing.
            val isGroup = message?.conversationType == HYChatConversationType.GROUP
            MethodTracer.o(52141)
            return isGroup
        }
    }

}

/*
 * Business-level counterpart of the base message contract. Every call names only the target id,
 * with no conversation type parameter. It adds managing MessageSubscriber executors that consume
 * dispatched messages. Sending, deleting, recalling and history queries report through callbacks,
 * just as the base contract does.
 */
package com.zentezo.heiye.hychat.chat

import app.chat2.EventInfo
import chat.model.ChatMessage2
import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.chat.dispatch.MessageSubscriber
import com.zentezo.heiye.hychat.chat.model.HYChatIMediaMessageCallback
import com.zentezo.heiye.hychat.chat.model.HYChatSendMessageModel

/**
 * 业务相关Message的方法
 * 【消息分发器管理】
 * - addMessageExecutor 增加消息分发
 */
interface HYChatIBusinessBaseServiceContract {

    /**
     * Sends a non-media message and reports the outcome through resultCallback.
     */
    fun sendMessage(
        sendInfoModel: HYChatSendMessageModel,
        resultCallback: HYChatIMessageCallback
    )

    /**
     * Deletes the given messages from the conversation with targetId. Success carries no value.
     */
    fun deleteMessage(
        targetId: String,
        iMessageModels: List<ChatMessage2>,
        resultCallback: HYChatResultCallback<kotlin.Unit>
    )

    /**
     * Recalls one message. Success delivers an EventInfo.
     */
    fun recallMessage(
        recallMessage: ChatMessage2,
        resultCallback: HYChatResultCallback<EventInfo>
    )

    fun sendMediaMessage(
        sendInfoModel: HYChatSendMessageModel,
        resultCallback: HYChatIMediaMessageCallback
    )

    /**
     * 从远端 开始拉取历史消息.
     */
    fun getRemoteHistoryMessages(
        targetId: String,
        sendTime: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )

    /**
     * Takes sendTime and count like the remote variant, keyed only by targetId.
     */
    fun getHistoryMessages(
        targetId: String,
        sendTime: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )
    /**
     * 本地翻页 存在msgType筛选
     */
    fun getLocalHistoryMessages(
        targetId: String,
        msgType: Long,
        msgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )

    /**
     * 本地翻页 查询
     */
    fun getLocalHistoryMessages(
        targetId: String,
        msgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )

    fun addMessageExecutor(executor: MessageSubscriber)

    /**
     * Removes one subscriber passed earlier to addMessageExecutor.
     */
    fun removeMessageExecutor(executor: MessageSubscriber)

    /**
     * Clears every registered subscriber.
     */
    fun removeAllMessageExecutor()
}

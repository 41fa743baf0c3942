/*
 * Declares the basic message operations that name both a conversation type and a target id. These
 * cover sending plain and media messages, deleting, recalling, and paging history from the remote,
 * general or local store. Every result arrives asynchronously through a callback, not a return
 * value.
 */
package com.zentezo.heiye.hychat.chat

import app.chat2.EventInfo
import chat.model.ChatMessage2
import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.chat.model.HYChatIMediaMessageCallback
import com.zentezo.heiye.hychat.chat.model.HYChatSendMessageModel
import com.zentezo.heiye.hychat.conversation.HYChatConversationType

/**
 * HYChat 基础方法，包含发送接收
 */
interface HYChatIBaseServiceContract {

    /**
     * Sends a non-media message described by sendInfoModel and reports the outcome through
     * resultCallback.
     */
    fun sendMessage(
            sendInfoModel: HYChatSendMessageModel,
            resultCallback: HYChatIMessageCallback
    )

    /**
     * Media variant of sending; it takes the media-specific callback type instead of
     * HYChatIMessageCallback.
     */
    fun sendMediaMessage(
        sendInfoModel: HYChatSendMessageModel,
        resultCallback: HYChatIMediaMessageCallback
    )

    /**
     * Deletes the given messages from one conversation. Success carries no value.
     */
    fun deleteMessage(
        convType: HYChatConversationType,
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

    /**
     * 从远端 开始拉取历史消息.
     */
    fun getRemoteHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        sendTime: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )

    /**
     * Takes the same sendTime and count paging inputs as the remote variant.
     */
    fun getHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        sendTime: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )

    /**
     * 本地翻页 查询
     * 会话ID/会话类型
     */
    fun getLocalHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        msgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )

    /**
     * 本地翻页 查询
     * 消息类型/会话ID/会话类型
     */
    fun getLocalHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        msgType: Long,
        msgId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    )
}

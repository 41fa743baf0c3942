/*
 * Bridges the app's chat contract to the Rong IM SDK. Each method converts app-side inputs (send
 * model, conversation type, ChatMessage2) into SDK types through ChatMessageConverter, calls
 * RongIMClient or RongCoreClient, and converts the SDK result back before handing it to the
 * caller's callback. A single instance is created lazily and reached through get(). Failures are
 * logged through ChatLogger and, where the callback receives a value, forwarded with the SDK's
 * error code and message. Apart from the two lazily fetched SDK clients, the class keeps no state
 * between calls.
 */
package com.zentezo.heiye.hychat.chat

import app.chat2.EventInfo
import chat.model.ChatMessage2
import app.chat.convert.ChatLogger
import app.chat.convert.ChatMessageConverter
import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.chat.model.HYChatIMediaMessageCallback
import com.zentezo.heiye.hychat.chat.model.HYChatSendMessageModel
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.HistoryMessageOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.RemoteHistoryMsgOption
import io.rong.message.RecallNotificationMessage

/**
 * The private constructor means the only instance is the one the companion creates, so callers
 * must go through get().
 */
class HYChatBaseServiceProvider private constructor() : HYChatIBaseServiceContract {
    companion object {
        /**
         * The default lazy mode is synchronized, so the provider is built once, on the first
         * access to value, even if several threads call get() together. Internal visibility
         * exposes the Lazy object itself to the rest of the module.
         */
        internal val instanceHolder = lazy { HYChatBaseServiceProvider() }
        /**
         * Reading value is what triggers creation.
         */
        private val instance get() = instanceHolder.value

        @JvmStatic
        fun get(): HYChatIBaseServiceContract = instance
    }

    /**
     * The SDK client is fetched on first use. recallMessage, deleteMessage and getHistoryMessages
     * call getInstance() directly instead of using these fields.
     */
    private val mIMClient by lazy { RongIMClient.getInstance() }
    private val mIMCoreClient by lazy { RongCoreClient.getInstance() }
    /**
     * Converts the send model, sends it with its push content and push data, and maps each SDK
     * callback to the matching resultCallback method with the Message converted back to
     * ChatMessage2. A callback that delivers a null message produces no call to resultCallback.
     */
    override fun sendMessage(
        sendInfoModel: HYChatSendMessageModel,
        resultCallback: HYChatIMessageCallback
    ) {

        val message = ChatMessageConverter.toRongSendMessage( sendInfoModel )
        mIMClient.sendMessage(
            message,
            sendInfoModel.pushContent,
            sendInfoModel.pushData,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {
                    message?.run {
                        resultCallback.onAttached( ChatMessageConverter.toChatMessageModel( this ) )
                    }
                }

                override fun onSuccess(message: Message?) {
                    message?.run {
                        resultCallback.onSuccess( ChatMessageConverter.toChatMessageModel( this ) )
                    }
                }

                override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
                    // The log uses code and message, but the callback receives value and msg. A
                    // null code is reported to the caller as errorCode 0.
                    ChatLogger.info("sendMessage error code : ${code?.code} ,message : ${code?.message}")
                    message?.run {
                        resultCallback.onError(ChatMessageConverter.toChatMessageModel(this),errorCode = code?.value ?: 0,errorMsg = code?.msg)
                    }
                }
            }
        )
    }

    /**
     * Same flow as sendMessage, but it goes through the core client's media call, which adds
     * onProgress and onCanceled. Each of those is forwarded only when the SDK message is non-null.
     */
    override fun sendMediaMessage(
        sendInfoModel: HYChatSendMessageModel,
        resultCallback: HYChatIMediaMessageCallback
    ) {

        val message = ChatMessageConverter.toRongSendMessage( sendInfoModel )

        mIMCoreClient.sendMediaMessage(
            message,
            sendInfoModel.pushContent,
            sendInfoModel.pushData,
            object : IRongCoreCallback.ISendMediaMessageCallback {
                override fun onAttached(message: Message?) {
                    message?.run {
                        resultCallback.onAttached( ChatMessageConverter.toChatMessageModel( this ) )
                    }
                }

                override fun onCanceled(message: Message?) {
                    message?.run {
                        resultCallback.onCanceled( ChatMessageConverter.toChatMessageModel( this ) )
                    }
                }

                override fun onError(message: Message?, code: IRongCoreEnum.CoreErrorCode?) {
                    ChatLogger.info("sendMediaMessage error code : ${code?.code} ,message : ${code?.message}")
                    message?.run {
                        resultCallback.onError( ChatMessageConverter.toChatMessageModel( this ),errorCode = code?.value ?: 0,errorMsg = code?.msg )
                    }
                }

                override fun onProgress(message: Message?, progress: Int) {
                    message?.run {
                        // The progress value is passed on exactly as the SDK reports it, with no
                        // scaling.
                        resultCallback.onProgress( ChatMessageConverter.toChatMessageModel( this ),progress )
                    }
                }

                override fun onSuccess(message: Message?) {
                    message?.run {
                        resultCallback.onSuccess( ChatMessageConverter.toChatMessageModel( this ) )
                    }
                }
            }
        )
    }

    /**
     * Reads stored history before oldestMessageId, up to count messages. toInt() keeps only the
     * low 32 bits, so an id above Int.MAX_VALUE, such as 2147483648, arrives as -2147483648.
     */
    override fun getLocalHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        oldestMessageId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        mIMClient.getHistoryMessages(
            ChatMessageConverter.toRongConversationType( convType ),
            targetId,
            oldestMessageId.toInt(),
            count,
            object : RongIMClient.ResultCallback<List<Message>?>() {
                override fun onSuccess(o: List<Message>?) {
                    // A null list from the SDK ends here without calling resultCallback. An empty
                    // list is reported as a successful empty result.
                    o.handleHistory()
                }

                override fun onError(code: RongIMClient.ErrorCode) {
                    ChatLogger.info("getHistoryMessages error code : ${code.code} ,message : ${code.message}")
                    // Unlike the send paths, this forwards code.code rather than code.value.
                    resultCallback.onError(errorCode = code.code,errorMsg = code.msg)
                }

                private fun List<Message>?.handleHistory() {
                    this?.let {
                        val messageModel = map { message ->
                            ChatMessageConverter.toChatMessageModel( message )
                        }
                        resultCallback.onSuccess( messageModel )
                    }
                }
            }
        )
    }

    /**
     * Same as the overload above, but sentTime is also passed to the SDK. oldestMessageId goes
     * through the same narrowing to Int.
     */
    override fun getLocalHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        sentTime: Long,
        oldestMessageId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        mIMClient.getHistoryMessages(
            ChatMessageConverter.toRongConversationType( convType ),
            targetId,
            sentTime,
            oldestMessageId.toInt(),
            count,
            object : RongIMClient.ResultCallback<List<Message>?>() {
                override fun onSuccess(o: List<Message>?) {
                    o.handleHistory()
                }

                override fun onError(code: RongIMClient.ErrorCode) {
                    ChatLogger.info("getHistoryMessages error code : ${code.code} ,message : ${code.message}")
                    resultCallback.onError(errorCode = code.code,errorMsg = code.msg)
                }

                private fun List<Message>?.handleHistory() {
                    this?.let {
                        val messageModel = map { message ->
                            ChatMessageConverter.toChatMessageModel( message )
                        }
                        resultCallback.onSuccess( messageModel )
                    }
                }
            }
        )
    }

    /**
     * Fetches server-side history from dateTime in descending pull order, limited to count
     * messages. The trailing true is passed through to RemoteHistoryMsgOption unchanged.
     */
    override fun getRemoteHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        mIMClient.getRemoteHistoryMessages(
            ChatMessageConverter.toRongConversationType( convType ),
            targetId,
            RemoteHistoryMsgOption(
                dateTime,
                count,
                RemoteHistoryMsgOption.PullOrder.DESCEND,
                true
            ),
            object : RongIMClient.ResultCallback<List<Message>?>() {
                override fun onSuccess(o: List<Message>?) {
                    // As in the local queries, a null list produces no callback.
                    o.handleHistory()
                }

                override fun onError(code: RongIMClient.ErrorCode) {
                    ChatLogger.info("getRemoteHistoryMessages error code : ${code.code} ,message : ${code.message}")
                    resultCallback.onError(errorCode = code.code,errorMsg = code.msg)
                }

                private fun List<Message>?.handleHistory() {
                    this?.let {
                        val messageModel = map { message ->
                            ChatMessageConverter.toChatMessageModel( message )
                        }
                        resultCallback.onSuccess( messageModel )
                    }
                }
            }
        )
    }

    /**
     *  撤回消息
     */
    override fun recallMessage(recallMessage: ChatMessage2, resultCallback: HYChatResultCallback<EventInfo>) {
        // Converts the app message back into an SDK Message and recalls it with null as the second
        // argument. On success, the returned recall notification is converted into app content.
        RongIMClient.getInstance()
            .recallMessage(
                ChatMessageConverter.toRongMessage(recallMessage),
                null,
                object : RongIMClient.ResultCallback<RecallNotificationMessage>() {
                    override fun onSuccess(o: RecallNotificationMessage?) {
                        o.handleRecall()
                    }

                    override fun onError(code: RongIMClient.ErrorCode?) {
                        // A null error code is reported as -1, unlike the send paths, which fall
                        // back to 0.
                        resultCallback.onError(errorCode = code?.code ?: -1,errorMsg = code?.msg)
                        ChatLogger.info("recallMessage error code : ${code?.code} ,message : ${code?.message}")
                    }

                    private fun RecallNotificationMessage?.handleRecall() {
                        this?.let {
                            // The cast assumes the converter returns EventInfo for a recall
                            // notification. Any other result throws ClassCastException inside the
                            // SDK callback.
                            val content = ChatMessageConverter.toChatContent(it) as EventInfo
                            resultCallback.onSuccess(
                                content
                            )
                        }
                    }
                })
    }

    /**
     *  删除消息
     */
    override fun deleteMessage(
        convType: HYChatConversationType,
        targetId: String,
        iMessageModels: List<ChatMessage2>,
        resultCallback: HYChatResultCallback<Unit>
    ) {
        // Deletes the given messages on the server for this conversation. Each ChatMessage2 is
        // converted separately and the results are collected into the array the SDK expects, so an
        // empty list is sent as an empty array.
        RongCoreClient.getInstance().deleteRemoteMessages(
            ChatMessageConverter.toRongConversationType(convType),
            targetId,
            iMessageModels.map { ChatMessageConverter.toRongMessage(it) }.toTypedArray(),
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    // The SDK success carries no data, so Unit is forwarded.
                    resultCallback.onSuccess(Unit)
                }

                override fun onError(code: IRongCoreEnum.CoreErrorCode) {
                    ChatLogger.info("deleteRemoteMessages error code : ${code.code} ,message : ${code.message}")
                    resultCallback.onError(errorCode = code.code, errorMsg = code.msg)
                }
            })
    }

    /**
     * Uses the core client's getMessages with a HistoryMessageOption. Here oldestMessageId stays a
     * Long, so it is not narrowed the way it is in getLocalHistoryMessages. Results are pulled in
     * descending order.
     */
    override fun getHistoryMessages(
        convType: HYChatConversationType,
        targetId: String,
        oldestMessageId: Long,
        count: Int,
        resultCallback: HYChatResultCallback<List<ChatMessage2>>
    ) {
        RongCoreClient.getInstance().getMessages(
            ChatMessageConverter.toRongConversationType(convType),
            targetId,
            HistoryMessageOption(
                oldestMessageId,
                count,
                HistoryMessageOption.PullOrder.DESCEND
            )
        ) { list, code -> handleMessagesResult(resultCallback, list, code) }
    }

    /**
     * Shared result handler for getMessages; a null list is reported to resultCallback as an
     * error with the SDK error code.
     */
    private fun handleMessagesResult(
        resultCallback: HYChatResultCallback<List<ChatMessage2>>,
        list: List<Message>?,
        code: IRongCoreEnum.CoreErrorCode
    ) {
        // The list alone decides the outcome. A non-null list, even an empty one, is a success
        // whatever code holds. Only a null list is treated as an error.
        if (list != null) {
            resultCallback.onSuccess(list.map { message ->
                ChatMessageConverter.toChatMessageModel(message)
            })
        } else {
            // This is logged before the caller is notified, so the log entry comes before any work
            // the callback triggers.
            ChatLogger.info("getMessages error code : ${code.code} ,message : ${code.message}")
            resultCallback.onError(errorCode = code.code, errorMsg = code.msg)
        }
    }
}

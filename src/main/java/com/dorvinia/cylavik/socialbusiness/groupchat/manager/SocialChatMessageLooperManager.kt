/*
 * Connects one group conversation's IM service to a UI listener. An IProvider supplies the target
 * id, the chat service and the list's current last message, and each conversion reads that last
 * message. After register, incoming group messages pass the listener's filter, are converted and
 * reach onInsertNew. Sends go through one of two callbacks. A callback inserts the message as
 * SENDING when it is attached, refreshes it on success or failure, reports the outcome and
 * forwards it to ReceiveMessageListenerImpl.handleMessage. setLooperListener should come before
 * register and any send, because UI calls are skipped while the listener is null. release unhooks
 * the group listener and clears the member manager.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.manager

import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.chat.HYChatIBusinessBaseServiceContract
import com.zentezo.heiye.hychat.chat.HYChatIMessageCallback
import com.zentezo.heiye.hychat.chat.model.HYChatIMediaMessageCallback
import com.zentezo.heiye.hychat.chat.model.HYChatMessageStatus
import com.zentezo.heiye.hychat.chat.model.HYChatSendMessageModel
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.social.chat.groupChat.lanvoTix.SocialChatGroupChatLanvoTixService
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import com.dorvinia.cylavik.socialbusiness.groupchat.util.SocialChatMessageBuilder
import com.dorvinia.cylavik.socialbusiness.groupchat.util.SocialChatMessageConvertHelper
import com.dorvinia.cylavik.socialbusiness.message.base.listeners.ReceiveMessageListenerImpl
import app.chat.convert.ChatMessageConverter
import app.chat.db.ConversationStorage
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.chat2.EventInfo
import app.chat2.ShareLinkBase
import chat.model.ChatMessage2
import chat.model.HYChatMessageContent

class SocialChatMessageLooperManager(private val provider: IProvider) {

    companion object {
        private const val TAG = "SocialChatMessageLooperManager"
    }

    /**
     * The manager calls getTargetId, getIMChatService and getLastMessage. getLastMessage is read
     * again on every conversion, so each result depends on the list's tail at that moment.
     */
    interface IProvider {
        fun getTargetId(): String
        fun getIMChatService(): HYChatIBusinessBaseServiceContract
        fun getTopMessage(): SocialChatBaseMessage?
        fun getLastMessage(): SocialChatBaseMessage?
    }

    /**
     * filterMessage is consulted only on the receive path. Sent messages from the callbacks below
     * are inserted without it.
     */
    interface OnChatMessageLooperListener {
        /**
         * 插入新消息
         */
        fun onInsertNew(messageList: List<SocialChatBaseMessage>)

        /**
         * 插入历史消息
         */
        fun onInsertHistory(messageList: List<SocialChatBaseMessage>)

        /**
         * 刷新消息（里面包含的状况包括发送成功和失败）
         */
        fun refreshMessage(message: SocialChatBaseMessage)

        /**
         * 撤回某条消息
         */
        fun recallMessage(msgId: Int, recallMessage: EventInfo)

        /**
         * 返回 true 时该消息不插入列表
         */
        fun filterMessage(message: ChatMessage2): Boolean
    }

    /**
     * Every UI call goes through a safe call on this field. Events that arrive before
     * setLooperListener reach no UI, but handleMessage and the outcome reports still run.
     */
    private var listener: OnChatMessageLooperListener? = null

    /**
     * 接收消息监听器
     */
    private val groupMessageListener =
        ReceiveMessageListenerImpl.GroupMessageReceiveListener { message, proorityMode ->
            dispatchReceivedMessage(message, proorityMode)
        }

    /**
     * 正常消息发送回调
     */
    private val sendCallback: HYChatIMessageCallback = object : HYChatIMessageCallback {
        // The status is forced to SENDING before conversion, so the inserted entries show the
        // message in progress. handleMessage then gets -1 whether or not a listener exists.
        override fun onAttached(message: ChatMessage2) {
            listener?.let {
                message.sentStatus = HYChatMessageStatus.SENDING
                it.onInsertNew(
                    SocialChatMessageConvertHelper.convertMessage(
                        message,
                        provider.getLastMessage()
                    )
                )
            }
            ReceiveMessageListenerImpl.handleMessage(
                ChatMessageConverter.toRongMessage(message),
                -1
            )
        }

        // Only element 0 of the converted list is used, cast to SocialChatBaseMessage. The
        // converter must therefore return at least one entry of that type, or this throws. The
        // refresh is followed by handleMessage with -2 and a "success" report.
        override fun onSuccess(message: ChatMessage2) {
            Logz.tag(TAG).i("发送消息成功，$message")
            listener?.let {
                it.refreshMessage(
                    SocialChatMessageConvertHelper.convertMessage(
                        message,
                        provider.getLastMessage()
                    )[0] as SocialChatBaseMessage
                )
            }
            ReceiveMessageListenerImpl.handleMessage(
                ChatMessageConverter.toRongMessage(message),
                -2
            )
            SocialChatGroupChatLanvoTixService.get()
                .onSendMessageResultBack(
                    SocialChatMessageConvertHelper.getContentType(message.content),
                    provider.getTargetId(),
                    "success"
                )

        }

        // Mirrors onSuccess with a "fail" report, except that here the report is made before
        // handleMessage receives -2.
        override fun onError(
            message: ChatMessage2,
            errorType: Int,
            errorCode: Int,
            errorMsg: String?
        ) {
            Logz.tag(TAG).i("发送${message}消息失败，errorType:${errorType},errorCode:$errorCode,errorMsg:$errorMsg")
            listener?.let {
                it.refreshMessage(
                    SocialChatMessageConvertHelper.convertMessage(
                        message,
                        provider.getLastMessage()
                    )[0] as SocialChatBaseMessage
                )
            }
            SocialChatGroupChatLanvoTixService.get()
                .onSendMessageResultBack(
                    SocialChatMessageConvertHelper.getContentType(message.content),
                    provider.getTargetId(),
                    "fail"
                )
            ReceiveMessageListenerImpl.handleMessage(
                ChatMessageConverter.toRongMessage(message),
                -2
            )
        }

    }

    /**
     * 媒体消息发送回调
     */
    private val mediaSendCallback: HYChatIMediaMessageCallback = object : HYChatIMediaMessageCallback {
        // Same flow as sendCallback. In this class only resendMessage reaches it, and only for
        // ShareLinkBase content.
        override fun onAttached(message: ChatMessage2) {
            listener?.let {
                message.sentStatus = HYChatMessageStatus.SENDING
                it.onInsertNew(
                    SocialChatMessageConvertHelper.convertMessage(
                        message,
                        provider.getLastMessage()
                    )
                )
            }
            ReceiveMessageListenerImpl.handleMessage(
                ChatMessageConverter.toRongMessage(message),
                -1
            )
        }

        override fun onSuccess(message: ChatMessage2) {
            Logz.tag(TAG).i("发送媒体消息成功，$message")
            listener?.let {
                it.refreshMessage(
                    SocialChatMessageConvertHelper.convertMessage(
                        message,
                        provider.getLastMessage()
                    )[0] as SocialChatBaseMessage
                )
            }
            SocialChatGroupChatLanvoTixService.get()
                .onSendMessageResultBack(
                    SocialChatMessageConvertHelper.getContentType(message.content),
                    provider.getTargetId(),
                    "success"
                )
            ReceiveMessageListenerImpl.handleMessage(
                ChatMessageConverter.toRongMessage(message),
                -2
            )
        }

        // Nothing here updates the list on progress or cancel, so the entry keeps whatever state
        // onAttached gave it until onSuccess or onError refreshes it.
        override fun onProgress(message: ChatMessage2?, progress: Int) {

        }

        override fun onCanceled(message: ChatMessage2?) {
            //EMPTY
        }

        override fun onError(
            message: ChatMessage2,
            errorType: Int,
            errorCode: Int,
            errorMsg: String?
        ) {
            Logz.tag(TAG).i("发送${message}媒体消息失败，errorType:${errorType},errorCode:$errorCode,errorMsg:$errorMsg")
            listener?.let {
                it.refreshMessage(
                    SocialChatMessageConvertHelper.convertMessage(
                        message,
                        provider.getLastMessage()
                    )[0] as SocialChatBaseMessage
                )
            }
            SocialChatGroupChatLanvoTixService.get()
                .onSendMessageResultBack(
                    SocialChatMessageConvertHelper.getContentType(message.content),
                    provider.getTargetId(),
                    "fail"
                )
            ReceiveMessageListenerImpl.handleMessage(
                ChatMessageConverter.toRongMessage(message),
                -2
            )
        }

    }

    /**
     * A null message throws at the first non-null assertion. With a listener present, the filter
     * runs before conversion and returning true drops the message. Without one, the message is
     * still converted, but the result is discarded by the safe call below.
     */
    private fun dispatchReceivedMessage(message: ChatMessage2?, proorityMode: Int) {
        Logz.tag(TAG).d("接收消息成功，$message")
        listener?.let {
            if (it.filterMessage(message!!)) {
                return
            }
        }
        // One incoming message becomes a list, and that list is passed to onInsertNew whole.
        val blockMessageList = SocialChatMessageConvertHelper.convertMessage(
            message!!,
            provider.getLastMessage()
        )
        listener?.onInsertNew(blockMessageList)
    }

    /**
     * 获取历史消息
     */
    fun loadHistory(msgId: Long, block: (() -> Unit)? = null) {
        // Fetches up to 20 messages anchored at msgId. On error nothing is delivered, but block is
        // still invoked so callers waiting on it get a signal.
        provider.getIMChatService().getHistoryMessages(
            provider.getTargetId(),
            msgId,
            20,
            object : HYChatResultCallback<List<ChatMessage2>> {
                override fun onSuccess(result: List<ChatMessage2>) {
                    deliverHistory(result)
                }

                override fun onError(errorType: Int, errorCode: Int, errorMsg: String?) {
                    Logz.tag(TAG).i("获取历史消息失败，errorType:${errorType},errorCode:$errorCode,errorMsg:$errorMsg")
                    block?.invoke()
                }

                // History is converted against the last message too, not the top one. block runs
                // after onInsertHistory, so a caller waiting on it sees the list already updated.
                private fun deliverHistory(result: List<ChatMessage2>) {
                    val messageList = SocialChatMessageConvertHelper.convertMessages(
                        result,
                        provider.getLastMessage()
                    )
                    listener?.onInsertHistory(messageList)
                    block?.invoke()
                }

            })
    }

    /**
     * The listener field is left set, and clearGroupMessageListener takes no argument, so it is
     * not tied to this manager's own listener.
     */
    fun release() {
        ReceiveMessageListenerImpl.getInstance().clearGroupMessageListener()
        SocialChatGroupMemberManager.clear()
    }

    /**
     * Does nothing when mMsg is null. On service failure only a log line is written and the list
     * is untouched.
     */
    fun recallMessage3(message: SocialChatBaseMessage) {
        message.mMsg?.let { _message ->
            provider.getIMChatService().recallMessage(
                _message,
                object : HYChatResultCallback<EventInfo> {
                    override fun onSuccess(result: EventInfo) {
                        handleRecallResult(result)
                    }

                    override fun onError(errorType: Int, errorCode: Int, errorMsg: String?) {
                        Logz.tag(TAG).i("撤回消息失败，$message")
                    }

                    private fun handleRecallResult(result: EventInfo) {
                        // The recalled message's content is replaced in place by the returned
                        // EventInfo. handleMessage receives it with -2 only when its msgId equals
                        // the provider's last message. A null last message never matches.
                        message.mMsg?.let { msg ->
                            msg.content = result
                            if (provider.getLastMessage()?.mMsg?.msgId == message.mMsg?.msgId) {
                                ReceiveMessageListenerImpl.handleMessage(
                                    ChatMessageConverter.toRongMessage(msg),
                                    -2
                                )
                            }
                        }
                        listener?.let {
                            // The -1 fallback applies only if mMsg became null after the call
                            // started. Otherwise the recalled msgId is passed.
                            it.recallMessage(message.mMsg?.msgId ?: -1, result)
                        }
                        Logz.tag(TAG).i("撤回消息成功，$message")
                    }
                })
        }
    }

    /**
     * 重发消息
     */
    fun resendMessage(messageContent: HYChatMessageContent) {
        // The click is reported before the message is built or sent, so it is counted even if
        // sending later fails.
        SocialChatGroupChatLanvoTixService.get().onSendMessageAppClick(provider.getTargetId())
        // buildConversationSummary must return at least two Strings. Elements 0 and 1 become the
        // last two arguments, and the summary is computed once for each.
        val msg = HYChatSendMessageModel.obtainSendMsg(
            provider.getTargetId(),
            messageContent,
            SocialChatMessageBuilder.buildConversationSummary(
                HYChatConversationType.GROUP,
                messageContent
            )[0] as String,
            SocialChatMessageBuilder.buildConversationSummary(
                HYChatConversationType.GROUP,
                messageContent
            )[1] as String
        )
        // The content type alone picks the callback. ShareLinkBase goes to sendMediaMessage, and
        // everything else goes to sendMessage.
        if (messageContent is ShareLinkBase) {
            provider.getIMChatService().sendMediaMessage(msg, mediaSendCallback)
        } else {
            provider.getIMChatService().sendMessage(msg, sendCallback)
        }
    }


    /**
     * 删除消息，成功后重新发送其内容
     */
    fun deleteMessage(message: SocialChatBaseMessage) {
        // When mMsg is null, an empty list is passed to deleteMessage.
        provider.getIMChatService().deleteMessage(
            provider.getTargetId(),
            ArrayList<ChatMessage2>().apply {
                message.mMsg?.let {
                    add(it)
                }
            },
            object : HYChatResultCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    handleResendResult(result)
                }

                override fun onError(errorType: Int, errorCode: Int, errorMsg: String?) {
                    Logz.tag(TAG).i("重发消息失败，$message")
                }

                // The stored content is sent again through resendMessage, which produces a new
                // attach/success/fail cycle. The success log here is written once the send is
                // issued, not once it completes.
                private fun handleResendResult(result: Unit) {
                    message.mMsg?.content?.let { messageContent ->
                        resendMessage(messageContent)
                    }
                    Logz.tag(TAG).i("重发消息成功，$message")
                }
            })
    }

    fun setLooperListener(looperListener: OnChatMessageLooperListener) {
        listener = looperListener
    }

    /**
     * Marks the conversation read in the local conversation list.
     */
    fun markRead() {
        RxDB.query(object : RxDB.DbQuery<Boolean>() {
            override fun queryData(): Boolean {
                // toLong throws NumberFormatException if the target id is not numeric. The unread
                // count for that conversation is set to 0, and the returned true is constant.
                ConversationStorage.getInstance().setUnreadCount(provider.getTargetId().toLong(), 0)
                return true
            }
        })
    }

    /**
     * 注册
     */
    fun register() {
        // Attaching this listener starts the receive path, so setLooperListener should already
        // have been called or received messages are dropped.
        ReceiveMessageListenerImpl.getInstance().setGroupMessageListener(groupMessageListener)
    }

}

/*
 * Implements the app's conversation-service contract on the Rong IM SDK. Each method converts the
 * app's conversation type, and for the setter the push level, through ChatMessageConverter. It
 * then calls ChannelClient or RongIMClient and wraps the app callback in a nested adapter. On
 * success the adapter converts or supplies the result. On error it logs through ChatLogger and
 * forwards the SDK's code and msg. A null app callback still gets the SDK call and error logging,
 * but results are dropped.
 */
package chat.conversation

import app.chat.convert.ChatLogger
import app.chat.convert.ChatMessageConverter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.conversation.HYChatIConversationServiceContract
import com.zentezo.heiye.hychat.conversation.HYChatPushNotificationLevel
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient

class ChatConversationService : HYChatIConversationServiceContract {

    override fun getConversationNotificationLevel(
        conversationType: HYChatConversationType,
        targetId: String,
        callback: HYChatResultCallback<HYChatPushNotificationLevel>?
    ) {
        MethodTracer.i(52132)
        // NotificationLevelCallback converts the SDK level back to the app's level type before
        // handing it on.
        ChannelClient.getInstance().getConversationNotificationLevel(
            ChatMessageConverter.toRongConversationType(conversationType),
            targetId,
            NotificationLevelCallback(callback)
        )
        MethodTracer.o(52132)
    }

    override fun setConversationNotificationLevel(
        conversationType: HYChatConversationType,
        targetId: String,
        notificationLevel: HYChatPushNotificationLevel,
        callback: HYChatResultCallback<HYChatPushNotificationLevel>?
    ) {
        MethodTracer.i(52131)
        // OperationCallback's onSuccess carries no value, so SetLevelCallback keeps the requested
        // level and reports it back on success.
        ChannelClient.getInstance().setConversationNotificationLevel(
            ChatMessageConverter.toRongConversationType(conversationType),
            targetId,
            ChatMessageConverter.toRongPushLevel(notificationLevel),
            SetLevelCallback(callback, notificationLevel)
        )
        MethodTracer.o(52131)
    }

    override fun setConversationToTop(
        targetId: String,
        conversationType: HYChatConversationType,
        isTop: Boolean,
        callback: HYChatResultCallback<Boolean>?
    ) {
        MethodTracer.i(52133)
        // This goes through RongIMClient rather than ChannelClient, so its callback and error
        // types come from RongIMClient.
        RongIMClient.getInstance().setConversationToTop(
            ChatMessageConverter.toRongConversationType(conversationType),
            targetId,
            isTop,
            false,
            SetTopCallback(callback)
        )
        MethodTracer.o(52133)
    }

    /**
     * The result type is Any, so onSuccess must cast the value to PushNotificationLevel. A value
     * of any other type throws ClassCastException inside the callback.
     */
    class NotificationLevelCallback(private val callback: HYChatResultCallback<HYChatPushNotificationLevel>?) : IRongCoreCallback.ResultCallback<Any>() {
        fun handleLevel(level: IRongCoreEnum.PushNotificationLevel) {
            MethodTracer.i(52123)
            callback?.onSuccess(ChatMessageConverter.toChatPushLevel(level))
            MethodTracer.o(52123)
        }

        override fun onError(e: IRongCoreEnum.CoreErrorCode) {
            MethodTracer.i(52124)
            ChatLogger.info("getConversationNotificationLevel error : ${e.message}")
            // Only the numeric code and msg reach the app. The message property is used just for
            // the log line.
            callback?.onError(errorCode = e.code, errorMsg = e.msg)
            MethodTracer.o(52124)
        }

        override fun onSuccess(level: Any) {
            MethodTracer.i(52125)
            handleLevel(level as IRongCoreEnum.PushNotificationLevel)
            MethodTracer.o(52125)
        }
    }

    /**
     * The level captured here is the one passed to setConversationNotificationLevel, not a value
     * read back from the SDK.
     */
    class SetLevelCallback(private val callback: HYChatResultCallback<HYChatPushNotificationLevel>?, private val level: HYChatPushNotificationLevel) : IRongCoreCallback.OperationCallback() {
        override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
            MethodTracer.i(52127)
            ChatLogger.info("setConversationNotificationLevel error : ${coreErrorCode.message}")
            callback?.onError(errorCode = coreErrorCode.code, errorMsg = coreErrorCode.msg)
            MethodTracer.o(52127)
        }

        override fun onSuccess() {
            MethodTracer.i(52126)
            callback?.onSuccess(level)
            MethodTracer.o(52126)
        }
    }
    /**
     * Its onSuccess receives Any and casts it to Boolean, so the top state reported is what the
     * SDK returns.
     */
    class SetTopCallback(private val callback: HYChatResultCallback<Boolean>?) : RongIMClient.ResultCallback<Any>() {
        fun handleResult(isTop: Boolean) {
            MethodTracer.i(52128)
            callback?.onSuccess(isTop)
            MethodTracer.o(52128)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            MethodTracer.i(52129)
            ChatLogger.info("setConversationToTop error : ${errorCode.message}")
            callback?.onError(errorCode = errorCode.code, errorMsg = errorCode.msg)
            MethodTracer.o(52129)
        }

        override fun onSuccess(isTop: Any) {
            MethodTracer.i(52130)
            handleResult(isTop as Boolean)
            MethodTracer.o(52130)
        }
    }

}

/*
 * Implements the auth contract on the RongCloud IM client. init sets up the core client, and
 * connectIM wraps the caller's callback in ConnectCallbackAdapter, which turns SDK connect results
 * into HYChatAuthConnectCallback calls. disConnectIM logs the client out. The status query maps
 * the client's connection status value through ChatMessageConverter.
 */
package com.zentezo.heiye.hychat.auth

import android.content.Context
import app.chat.convert.ChatLogger
import app.chat.convert.ChatMessageConverter
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.InitOption

class HYChatAuthServiceProvider : HYChatIAuthServiceContract {

    /**
     * Fetched on the first status query and reused after that.
     */
    private val mIMClient: RongIMClient by lazy {
        RongIMClient.getInstance()
    }

    /**
     * Translates SDK connect events into the app callback. A null callback makes every event a
     * no-op apart from logging.
     */
    private class ConnectCallbackAdapter(val callback: HYChatAuthConnectCallback?) : RongIMClient.ConnectCallback() {
        /**
         * 本地数据库打开回调. 参考 [RongIMClient.DatabaseOpenStatus]
         *
         */
        override fun onDatabaseOpened(status: RongIMClient.DatabaseOpenStatus?) {
        }

        /**
         * SDK 与服务器连接成功的回调
         */
        override fun onSuccess(s: String?) {
            ChatLogger.info("connect onSuccess sessionId = $s")
            callback?.onSuccess()
        }

        /**
         * 连接服务错误
         *
         * @param code 错误码
         */
        override fun onError(code: RongIMClient.ConnectionErrorCode?) {
            // A null code produces no callback at all, so the caller hears nothing.
            code?.let {
                // Looks up the general ErrorCode that has the same numeric value as the connection
                // error, and reports its value and message. errorType is always 0 here.
                val errorCode: RongIMClient.ErrorCode = RongIMClient.ErrorCode.valueOf(it.value)
                callback?.onFail(0, errorCode.value, errorCode.message)
            }
        }
    }


    override fun init(context: Context, appKey: String, option: InitOption?) {
        // A null option is replaced with a default built InitOption.
        RongCoreClient.init(context, appKey, option ?: InitOption.Builder().build())
    }

    override fun connectIM(token: String, callback: HYChatAuthConnectCallback?) {
        RongIMClient.connect(token, ConnectCallbackAdapter(callback))
    }

    override fun disConnectIM() {
        RongIMClient.getInstance().logout()
    }

    override fun getCurrentAuthStatus(): HYChatAuthStatus {
        return ChatMessageConverter.toAuthStatus(mIMClient.currentConnectionStatus.value)
    }

    override fun registerMsgType(msgTypes: List<Int>) {
    }
}

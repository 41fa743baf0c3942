/*
 * Callback for an IM connect attempt: success, or failure with an error type, code and message.
 */
package com.zentezo.heiye.hychat.auth

/**
 * 连接状态回调
 */
interface HYChatAuthConnectCallback {

    fun onFail(errorType: Int, errorCode: Int, errorMsg: String?)

    fun onSuccess()
}

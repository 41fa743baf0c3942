package com.zentezo.component.auth.authsdk.sdk.listener

/**
 * The answer to a request for a verification code; code is the server's result code.
 */
interface SendIdentifyCodeListener {

    fun onSendIdentifyCodeSuccess(result: String?)

    fun onSendIdentifyCodeFailed(code: Int, msg: String?)
}

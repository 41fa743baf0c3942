/*
 * Negative codes the network library passes to its callers; CommErrorMsg holds the matching text
 * for each one.
 */
package com.dorvinia.socket.network.util

/**
 * 网络库回调给业务的错误码
 */
object CommErrorCode {
    const val ERROR_CODE_REQUEST_TIMEOUT = -4
    const val ERROR_CODE_NETWORK_UNAVAILABLE = -6
    const val PUSH_CODE_CONN_UNAVAILABLE = -20
    const val PUSH_CODE_DISCONNECT = -21
    const val PUSH_CODE_TOPIC_UNSUBSCRIBE = -22
}

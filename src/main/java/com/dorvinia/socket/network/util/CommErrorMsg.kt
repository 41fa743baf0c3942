/*
 * Messages paired by suffix with CommErrorCode: each ERROR_MSG or PUSH_MSG constant goes with the
 * ERROR_CODE or PUSH_CODE of the same name.
 */
package com.dorvinia.socket.network.util

/**
 * 与 [CommErrorCode] 对应的错误信息
 */
object CommErrorMsg {
    const val ERROR_MSG_REQUEST_TIMEOUT = "request timeout"
    const val ERROR_MSG_NETWORK_UNAVAILABLE = "network unavailable"
    const val PUSH_MSG_CONN_UNAVAILABLE = "push connection unavailable"
    const val PUSH_MSG_DISCONNECT = "push connection disconnected"
    const val PUSH_MSG_TOPIC_UNSUBSCRIBE = "topic unsubscribed"
}

/*
 * Callback contract for the start, success and failure of a connection retry.
 */
package com.zentezo.component.net.websocket.observer

interface RetryListener {

    // 开始尝试连接
    fun onRetryStart(from: String?)

    // 尝试连接成功
    fun onRetrySucc(from: String?)

    // 尝试连接失败
    fun onRetryFail(from: String?, type: String?)

}

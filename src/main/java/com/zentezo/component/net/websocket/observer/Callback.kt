/*
 * Reports whether one alias request succeeded, or else its error code and message.
 */
package com.zentezo.component.net.websocket.observer

/**
 * 一次请求（设置或清除别名）的结果
 */
interface Callback {
    fun onSuccess()

    fun onFail(errorCode: Int, errorMsg: String?)
}

/*
 * Declares web socket event callbacks; every one has an empty default body, so implementers
 * override only the events they handle.
 */
package com.zentezo.itnet.lthrift.websocket

import okhttp3.Response
import okio.ByteString

interface ConnectionListener {
    fun onOpen(webSocket: WebSocketConnection?, response: Response?) {}
    fun onFailure(webSocket: WebSocketConnection?, t: Throwable?, response: Response?) {}
    fun onMessage(webSocket: WebSocketConnection?, text: String?) {}
    /**
     * Binary counterpart of the text overload; the argument's static type decides which one is
     * called.
     */
    fun onMessage(webSocket: WebSocketConnection?, bytes: ByteString?) {}
    fun onClosing(webSocket: WebSocketConnection?, code: Int, reason: String?) {}
    fun onClosed(webSocket: WebSocketConnection?, code: Int, reason: String?) {}
}

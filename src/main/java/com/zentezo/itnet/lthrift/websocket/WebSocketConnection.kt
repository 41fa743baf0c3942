package com.zentezo.itnet.lthrift.websocket

import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString

/**
 * One websocket connection of a tenant (appId) to url, and the record of how it was made: when
 * the attempt started, how long the handshake took, the response code, the state (1 connecting,
 * 2 open, 3 failed before opening, 4 failed after opening) and when a frame last came in. Sending
 * needs the open socket.
 */
class WebSocketConnection(val appId: String, val url: String) : IConnection {

    private var startTime = 0L
    private var costTime = 0L
    private var responseCode = 0
    private var state = 0
    private var webSocket: WebSocket? = null

    @Volatile
    private var lastActiveTime = 0L

    fun startTime(startTime: Long): WebSocketConnection = apply { this.startTime = startTime }

    fun costTime(costTime: Long): WebSocketConnection = apply { this.costTime = costTime }

    fun responseCode(responseCode: Int): WebSocketConnection = apply { this.responseCode = responseCode }

    fun state(state: Int): WebSocketConnection = apply { this.state = state }

    fun webSocket(webSocket: WebSocket?): WebSocketConnection = apply { this.webSocket = webSocket }

    fun getStartTime(): Long = startTime

    fun getState(): Int = state

    /** Notes that a frame (or a failure) came in now. */
    fun markActive() {
        lastActiveTime = System.currentTimeMillis()
    }

    override fun request(): Request? = webSocket?.request()

    override fun queueSize(): Long = webSocket?.queueSize() ?: 0L

    override fun send(text: String?): Boolean = text != null && webSocket?.send(text) == true

    override fun send(bytes: ByteString?): Boolean = bytes != null && webSocket?.send(bytes) == true

    override fun isSending(): Boolean = queueSize() > 0

    override fun close(code: Int, reason: String?): Boolean = webSocket?.close(code, reason) == true

    override fun cancel() {
        webSocket?.cancel()
    }
}

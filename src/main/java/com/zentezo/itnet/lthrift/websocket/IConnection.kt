package com.zentezo.itnet.lthrift.websocket

import okhttp3.Request
import okio.ByteString

/**
 * The two send overloads differ only by payload type, text or binary. Both, like close, return a
 * Boolean, while cancel returns nothing.
 */
interface IConnection {
    /**
     * Returns the original request that initiated this web socket.
     */
    fun request(): Request?

    /**
     * Returns the number of bytes of message data queued for transmission to the server.
     */
    fun queueSize(): Long

    /**
     * Sends a text message.
     *
     * @param text
     * 发送的文本数据;
     */
    fun send(text: String?): Boolean

    /**
     * Sends a binary message.
     *
     * @param bytes
     * 发送数据的byte;
     */
    fun send(bytes: ByteString?): Boolean

    /**
     * Whether data is currently being sent.
     */
    fun isSending(): Boolean

    /**
     * close
     *
     * @param reason
     * 关闭原因;
     */
    fun close(code: Int, reason: String?): Boolean

    /**
     * Cancels the web socket.
     */
    fun cancel()
}

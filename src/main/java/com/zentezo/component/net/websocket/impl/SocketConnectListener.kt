package com.zentezo.component.net.websocket.impl

import okhttp3.Response
import okio.ByteString

/**
 * Every argument may be null, so implementations must check the context and payload before using
 * them.
 */
interface SocketConnectListener {

    fun onStart(socketContext: SocketContext?)

    /**
     * 连接成功
     * @param socketContext 连接上下文
     * @param response 成功回调的数据
     */
    fun onOpen(socketContext: SocketContext?, response: Response?)

    /**
     * Receives text frames; the ByteString overload receives binary frames.
     */
    fun onMessage(socketContext: SocketContext?, text: String?)

    fun onMessage(socketContext: SocketContext?, bytes: ByteString?)

    /**
     * 连接关闭
     */
    fun onClosed(socketContext: SocketContext?, code: Int, reason: String?)


    /**
     * 连接正在关闭
     */
    fun onClosing(socketContext: SocketContext?, code: Int, reason: String?)

    /**
     * 失败回调
     * @param socketContext 连接上下文
     * @param throwable   异常
     * @param response 数据返回
     */
    fun onFailure(socketContext: SocketContext?, throwable: Throwable?, response: Response?)
}

package com.zentezo.component.net.websocket.impl

/**
 * 一次连接尝试的参数：同一次并行连接的各地址共用 transactionId
 */
data class WsConnInfo(
    val hostApp: String,
    val appId: String,
    val url: String,
    val deviceId: String,
    val transactionId: String,
    val connTime: Long,
    val reConnect: Boolean
)

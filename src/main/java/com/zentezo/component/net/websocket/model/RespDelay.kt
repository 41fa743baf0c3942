package com.zentezo.component.net.websocket.model

/**
 * 服务端时间：st0 收到请求，st1 发出响应
 */
data class RespDelay(var st0: Long = 0L, var st1: Long = 0L)

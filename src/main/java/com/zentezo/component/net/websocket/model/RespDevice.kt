package com.zentezo.component.net.websocket.model

/**
 * 设备注册（regDevice）的响应；status 0 为成功，delay 带服务端收到与发出的时间
 */
data class RespDevice(
    var service: String = "",
    var type: String = "resp",
    var seq: Long = 0L,
    var status: Int = -1,
    var msg: String = "unKnow",
    var delay: RespDelay? = null
)

/*
 * Response envelope with service, type, sequence number, status, message and payload.
 */
package com.zentezo.component.net.websocket.model

data class RespAlias(
    var service: String = "",
    var type: String = "resp",
    var seq: Long,
    var status: Int = -1,
    var msg: String = "unKnow",
    val data: Any?
)

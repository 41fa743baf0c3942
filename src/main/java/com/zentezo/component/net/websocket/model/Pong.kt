/*
 * Pong message whose seq defaults to current wall-clock milliseconds, unlike Ping.
 */
package com.zentezo.component.net.websocket.model

internal data class Pong(
    val type: String = "pong",
    var seq: Long = System.currentTimeMillis(),
    var data: String? = null
)

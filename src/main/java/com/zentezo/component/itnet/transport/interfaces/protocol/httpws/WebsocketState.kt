/*
 * Names the five lifecycle states of a websocket connection, from idle to closed.
 */
package com.zentezo.component.itnet.transport.interfaces.protocol.httpws

/**
 * websocket 连接的生命周期状态
 */
enum class WebsocketState {
    IDLE,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED
}

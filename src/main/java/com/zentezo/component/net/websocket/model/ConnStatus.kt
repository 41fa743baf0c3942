/*
 * Names the three states a websocket connection reports to observers.
 */
package com.zentezo.component.net.websocket.model

/**
 * 长连接的状态
 */
enum class ConnStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECT
}

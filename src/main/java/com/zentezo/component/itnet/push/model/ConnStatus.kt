/*
 * The three states reported to connection status observers.
 */
package com.zentezo.component.itnet.push.model

/**
 * 长连接的状态
 */
enum class ConnStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECT
}

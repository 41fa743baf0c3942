/*
 * States of ITClient's per-appId websocket; IDL also covers the case where no ws url was found.
 */
package com.zentezo.itnet.lthrift.websocket

/**
 * 长连接的连接状态
 */
enum class ConnectStatus {
    IDL,
    CONNECTING,
    CONNECTED,
    DISCONNECT
}

/*
 * Maps the transport library's WebsocketState onto this package's ConnectStatus.
 */
package com.zentezo.itnet.lthrift.websocket

import com.zentezo.component.itnet.transport.interfaces.protocol.httpws.WebsocketState

/**
 * Description 长连接状态
 */

fun WebsocketState?.parseConnectStatus(): ConnectStatus {
    return when (this) {
        WebsocketState.IDLE -> ConnectStatus.IDL
        WebsocketState.CONNECTING -> ConnectStatus.CONNECTING
        WebsocketState.OPEN -> ConnectStatus.CONNECTED
        // Both CLOSING and CLOSED count as DISCONNECT, and a null receiver falls to else and reads
        // as IDL.
        WebsocketState.CLOSING,
        WebsocketState.CLOSED -> ConnectStatus.DISCONNECT
        else -> ConnectStatus.IDL
    }
}

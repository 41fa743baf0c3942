/*
 * Observer told of each connection status change; the status may be null.
 */
package com.zentezo.itnet.lthrift.websocket

/**
 * 连接状态监听
 */
interface ConnectionObserver {

    fun onConnectStatusChanged(
            status: ConnectStatus?
    )
}

/*
 * Receives each connection status change of an app, keyed by app id.
 */
package com.zentezo.component.net.websocket.observer

import com.zentezo.component.net.websocket.model.ConnInfo

/**
 * 长连接状态变化
 */
interface ConnStatusObserver {
    fun onConnStatus(appId: String, info: ConnInfo?)
}

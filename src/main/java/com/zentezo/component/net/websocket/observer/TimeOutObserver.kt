/*
 * Callback contract taking a socket context, an integer code and an optional message that defaults
 * to null.
 */
package com.zentezo.component.net.websocket.observer

import com.zentezo.component.net.websocket.impl.SocketContext

interface TimeOutObserver {
    fun onTimeout(context: SocketContext, code: Int, message: String? = null)
}

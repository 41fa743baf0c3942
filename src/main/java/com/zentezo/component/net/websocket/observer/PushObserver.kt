/*
 * Receives each push for an app; both arguments may be null.
 */
package com.zentezo.component.net.websocket.observer

import com.zentezo.component.net.websocket.model.PushData

/**
 * 收到推送
 */
interface PushObserver {
    fun onPush(appId: String?, data: PushData?)
}

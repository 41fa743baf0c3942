/*
 * Receives each connection state change together with the tenant's appId.
 */
package com.zentezo.component.itnet.push.observer

import com.zentezo.component.itnet.push.model.ConnInfo

/**
 * 长连接状态的观察者
 */
interface ConnStatusObserver {
    fun onConnStatus(appId: String, info: ConnInfo?)
}

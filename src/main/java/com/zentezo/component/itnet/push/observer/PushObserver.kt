/*
 * Receives each push with the tenant's appId, after the lambda observers have run.
 */
package com.zentezo.component.itnet.push.observer

import com.zentezo.component.itnet.push.model.PushData

/**
 * 推送的观察者
 */
interface PushObserver {
    fun onPush(appId: String?, info: PushData?)
}

/*
 * Receives the subscribe result of one topic for one app.
 */
package com.zentezo.component.net.websocket.observer

import com.zentezo.component.net.websocket.impl.SubscribeResult

/**
 * Topic 订阅结果
 */
interface TopicsObserver {
    fun onSubscribe(appId: String, topic: String, result: SubscribeResult)
}

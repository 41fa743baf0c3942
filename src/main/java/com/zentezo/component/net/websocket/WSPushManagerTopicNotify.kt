package com.zentezo.component.net.websocket

import com.zentezo.component.net.websocket.impl.TopicCallback
import com.zentezo.component.net.websocket.impl.TopicStatus
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver

/**
 * @Description 通知单个观察者topic订阅状态
 */
internal fun notifyTopicObserver(
    observer: ITopicsObserver,
    topic: String,
    appId: String,
    status: TopicStatus,
    code: Int,
    msg: String?
) {
    MethodTracer.enter(9310)
    // msg may be null and is passed to create unchanged.
    observer.onSubscribe(
        appId,
        topic,
        TopicCallback.create(status, code, msg)
    )
    MethodTracer.exit(9310)
}

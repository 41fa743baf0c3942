package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver
import java.util.concurrent.ConcurrentHashMap

/**
 * Unlike the other maps, this one is concurrent, and it rejects null keys and values.
 */
internal val topicObserversMapInit:()->ConcurrentHashMap<String, Set<ITopicsObserver>> = {
    MethodTracer.enter(9295)
    val map = ConcurrentHashMap<String, Set<ITopicsObserver>>()
    MethodTracer.exit(9295)
    map
}

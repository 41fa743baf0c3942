package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle

/**
 * Each call returns a new, empty map of mutable push observer lists per key.
 */
internal val pushObserverListMapInit: () -> HashMap<String, MutableList<PushObserverHandle>> = {
    MethodTracer.enter(8515)
    val map = HashMap<String, MutableList<PushObserverHandle>>()
    MethodTracer.exit(8515)
    map
}

package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle

/**
 * Each call builds a new, empty map of mutable listener lists per key.
 */
internal val connectListenerMapInit: () -> HashMap<String, MutableList<ConnStatusObserverHandle>> = {
    MethodTracer.enter(8486)
    val map = HashMap<String, MutableList<ConnStatusObserverHandle>>()
    MethodTracer.exit(8486)
    map
}

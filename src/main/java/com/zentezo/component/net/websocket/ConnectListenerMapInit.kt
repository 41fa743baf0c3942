package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.BlockTracer
import com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle

/**
 * Each call builds a new, empty map of mutable listener lists per key.
 */
internal val connectListenerMapInit: () -> HashMap<String, MutableList<ConnStatusObserverHandle>> = {
    BlockTracer.enter(8486)
    val map = HashMap<String, MutableList<ConnStatusObserverHandle>>()
    BlockTracer.exit(8486)
    map
}

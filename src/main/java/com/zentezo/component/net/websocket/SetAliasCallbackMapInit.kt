package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.base.websocket.observer.CallbackHandle

/**
 * Holds at most one callback per key, so a second put replaces the first.
 */
internal val setAliasCallbackMapInit: () -> HashMap<String, CallbackHandle> = {
    MethodTracer.enter(8605)
    val map = HashMap<String, CallbackHandle>()
    MethodTracer.exit(8605)
    map
}

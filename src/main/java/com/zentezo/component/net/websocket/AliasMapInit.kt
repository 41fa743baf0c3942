/*
 * Supplies a lambda that builds a new, empty HashMap from String keys to sets of String on each
 * call.
 */
package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal val aliasMapInit: () -> HashMap<String, Set<String>> = {
    MethodTracer.enter(8194)
    val map = HashMap<String, Set<String>>()
    MethodTracer.exit(8194)
    map
}

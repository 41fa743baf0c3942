package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.BlockTracer

/**
 * Each call returns a new, empty alias map, so callers must keep the result.
 */
internal val aliasMapInit: () -> HashMap<String, Set<String>> = {
    BlockTracer.enter(8194)
    val map = HashMap<String, Set<String>>()
    BlockTracer.exit(8194)
    map
}

package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import rds.SocketRds

/**
 * Each call constructs a separate SocketRds, so callers must keep the result.
 */
internal val socketRdsInit: () -> SocketRds = {
    MethodTracer.enter(9134)
    val rds = SocketRds()
    MethodTracer.exit(9134)
    rds
}

package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.BlockTracer
import rds.SocketRds

/**
 * Each call constructs a separate SocketRds, so callers must keep the result.
 */
internal val socketRdsInit: () -> SocketRds = {
    BlockTracer.enter(9134)
    val rds = SocketRds()
    BlockTracer.exit(9134)
    rds
}

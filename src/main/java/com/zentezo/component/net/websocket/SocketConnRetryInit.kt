package com.zentezo.component.net.websocket

import com.zentezo.component.net.websocket.impl.SocketConnRetry
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Each call constructs a separate SocketConnRetry, so callers must keep the result.
 */
internal val socketConnRetryInit: () -> SocketConnRetry = {
    MethodTracer.enter(8791)
    val retry = SocketConnRetry()
    MethodTracer.exit(8791)
    retry
}

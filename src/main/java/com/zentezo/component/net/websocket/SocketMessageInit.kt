package com.zentezo.component.net.websocket

import com.zentezo.component.net.websocket.impl.SocketMessage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Each call constructs a separate SocketMessage, so callers must keep the result.
 */
internal val socketMessageInit: () -> SocketMessage = {
    MethodTracer.enter(9060)
    val message = SocketMessage()
    MethodTracer.exit(9060)
    message
}

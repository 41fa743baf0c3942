package com.zentezo.component.net.websocket

import com.zentezo.component.net.websocket.impl.SocketConnector
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Each call constructs a separate SocketConnector, so callers must keep the result.
 */
internal val socketConnectorInit: () -> SocketConnector = {
    MethodTracer.enter(9022)
    val connector = SocketConnector()
    MethodTracer.exit(9022)
    connector
}

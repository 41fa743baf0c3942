/*
 * Exposes an upstream flow of nullable socket contexts as a flow of non-null ones.
 */
package com.zentezo.component.net.websocket.impl

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParallelConnectFilter(private val upstream: Flow<SocketContext?>) :
    Flow<SocketContext> {
    override suspend fun collect(collector: FlowCollector<SocketContext>) {
        MethodTracer.enter(12193)
        // Each call collects upstream anew, and the wrapping collector drops null values.
        upstream.collect(ParallelConnectFilterCollector(collector))
        MethodTracer.exit(12193)
    }
}

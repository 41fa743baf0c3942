/*
 * Adapts a collector of non-null contexts so it can receive nullable values from an upstream flow.
 */
package com.zentezo.component.net.websocket.impl

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.flow.FlowCollector

// Forwards only non-null socket contexts to the downstream collector.
internal class ParallelConnectFilterCollector(private val downstream: FlowCollector<SocketContext>) :
    FlowCollector<SocketContext?> {
    override suspend fun emit(value: SocketContext?) {
        MethodTracer.enter(12046)
        // A null is dropped without emitting, but exit is still called so that each enter stays
        // paired.
        if (value == null) {
            MethodTracer.exit(12046)
            return
        }
        downstream.emit(value)
        MethodTracer.exit(12046)
    }
}

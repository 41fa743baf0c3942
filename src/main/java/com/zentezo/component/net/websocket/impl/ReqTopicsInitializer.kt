/*
 * Creates the empty map that SocketContext builds lazily, keyed by request sequence number. A
 * LinkedHashMap keeps entries in the order the requests were recorded.
 */
package com.zentezo.component.net.websocket.impl

import com.zentezo.component.net.websocket.model.TopicInfo
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object ReqTopicsInitializer : () -> MutableMap<Long, List<TopicInfo>> {
    override fun invoke(): MutableMap<Long, List<TopicInfo>> {
        MethodTracer.begin(12966)
        val value = createMap()
        MethodTracer.end(12966)
        return value
    }

    private fun createMap(): MutableMap<Long, List<TopicInfo>> {
        MethodTracer.begin(12967)
        val value = LinkedHashMap<Long, List<TopicInfo>>()
        MethodTracer.end(12967)
        return value
    }
}

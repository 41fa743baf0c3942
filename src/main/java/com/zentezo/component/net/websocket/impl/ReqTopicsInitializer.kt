package com.zentezo.component.net.websocket.impl

import com.zentezo.component.net.websocket.model.TopicInfo
import com.zentezo.component.tekiapm.tracer.block.BlockTracer

/**
 * Initializer for the pending-request map in SocketContext. LinkedHashMap keeps seq entries in the
 * order requests were stored.
 */
internal object ReqTopicsInitializer : () -> MutableMap<Long, List<TopicInfo>> {
    override fun invoke(): MutableMap<Long, List<TopicInfo>> {
        BlockTracer.begin(12966)
        val value = createMap()
        BlockTracer.end(12966)
        return value
    }

    private fun createMap(): MutableMap<Long, List<TopicInfo>> {
        BlockTracer.begin(12967)
        val value = LinkedHashMap<Long, List<TopicInfo>>()
        BlockTracer.end(12967)
        return value
    }
}

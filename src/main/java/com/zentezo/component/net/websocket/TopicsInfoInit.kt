/*
 * Supplies, as a zero-argument function object, a fresh empty ConcurrentHashMap from string keys
 * to lists of TopicInfo on each call, between MethodTracer enter and exit markers.
 */
package com.zentezo.component.net.websocket

import com.zentezo.component.net.websocket.model.TopicInfo
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.concurrent.ConcurrentHashMap

internal object TopicsInfoInit :
    Function0<ConcurrentHashMap<String, List<TopicInfo>>> {
    override fun invoke(): ConcurrentHashMap<String, List<TopicInfo>> {
        MethodTracer.enter(9922)
        var concurrentHashMap =
            ConcurrentHashMap<String, List<TopicInfo>>()
        MethodTracer.exit(9922)
        return concurrentHashMap
    }
}

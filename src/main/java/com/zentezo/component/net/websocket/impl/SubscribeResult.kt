/*
 * Converts a push-layer subscribe result into this module's SubscribeResult, copying the code and
 * message and mapping the topic status.
 */
package com.zentezo.component.net.websocket.impl

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.itnet.push.model.SubscribeResult as SubscribeResultImpl
import com.zentezo.component.itnet.push.model.TopicStatus as PushTopicStatus

class SubscribeResult {
    /**
     * The defaults (INVALID status, code -1, null msg) stay until parseResult fills them; the
     * setters are internal, so only this module can change the values.
     */
    var status: TopicStatus = TopicStatus.INVALID
        internal set(value) {
            MethodTracer.i(70348)
            field = value
            MethodTracer.o(70348)
        }
    var code: Int = -1
        internal set
    var msg: String? = null
        internal set

    companion object {
        fun parseResult(result: SubscribeResultImpl): SubscribeResult {
            MethodTracer.i(70347)
            return SubscribeResult().apply {
                code = result.code
                msg = result.msg
                // AVAILABLE and INVALID map one to one; every other push status becomes
                // PROCESSING.
                status = when (result.status) {
                    PushTopicStatus.AVAILABLE -> TopicStatus.AVAILABLE
                    PushTopicStatus.INVALID -> TopicStatus.INVALID
                    else -> TopicStatus.PROCESSING
                }
            }.also {
                MethodTracer.o(70347)
            }
        }
    }
}

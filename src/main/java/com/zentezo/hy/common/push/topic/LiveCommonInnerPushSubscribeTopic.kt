/*
 * Supplies a push subscription topic scoped to one live room by suffixing its liveId.
 */
package com.zentezo.hy.common.push.topic

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.push.topic.contract.CommonPushSubscribeTopicContract

class LiveCommonInnerPushSubscribeTopic(private val liveId: Long) : CommonPushSubscribeTopicContract {
    override val topic: String
        get() {
            MethodTracer.i(43450)
            // For liveId 123 this yields LIVE_COMMON_123, rebuilt on each read.
            val cb = "LIVE_COMMON_$liveId"
            MethodTracer.o(43450)
            return cb
        }

    companion object
}

/*
 * Event naming a user id as a string; the companion post wraps that id in a new instance and
 * publishes it on the default EventBus.
 */
package com.zentezo.hy.common.common.user.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class PrettyBandSendEvent(var userId: String) {
    companion object {
        fun post(userId: String) {
            MethodTracer.i(41978)
            EventBus.getDefault().post(PrettyBandSendEvent(userId))
            MethodTracer.o(41978)
        }
    }
}

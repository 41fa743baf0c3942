/*
 * Carries an integer result, a user id and a tips message that defaults to empty; the companion
 * post publishes a new instance on the default EventBus.
 */
package com.zentezo.hy.common.common.user.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class PrettyBandSendResultEvent(var result: Int, var userId: String, var tipsMsg: String = "") {
    companion object {
        fun post(result: Int, userId: String, tipsMsg: String) {
            MethodTracer.i(41980)
            EventBus.getDefault().post(PrettyBandSendResultEvent(result, userId, tipsMsg))
            MethodTracer.o(41980)
        }
    }
}

/*
 * A payload-bearing EventBus event: post builds it with the given isOrder flag and sends it on the
 * default bus, bracketed by tracer calls.
 */
package com.zentezo.hy.live.component.roomOperation.sing.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class LiveRoomOperationSingButtonClickEvent(val isOrder: Boolean = false) {
    companion object {
        @JvmStatic
        fun post(isOrder: Boolean) {
            MethodTracer.i(5991)
            EventBus.getDefault().post(LiveRoomOperationSingButtonClickEvent(isOrder))
            MethodTracer.o(5991)
        }
    }
}

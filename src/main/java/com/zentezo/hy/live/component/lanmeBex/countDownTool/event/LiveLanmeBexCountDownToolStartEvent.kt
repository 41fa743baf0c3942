/*
 * A field-less marker event; post() sends a new instance on the default EventBus inside
 * MethodTracer.aop.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class LiveLanmeBexCountDownToolStartEvent {

    companion object {

        fun post() = MethodTracer.aop {
            EventBus.getDefault().post(LiveLanmeBexCountDownToolStartEvent())
        }
    }
}

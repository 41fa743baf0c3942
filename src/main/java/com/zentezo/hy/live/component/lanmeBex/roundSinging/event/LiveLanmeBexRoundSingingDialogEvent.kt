/*
 * Posts an event with no data on the default EventBus to ask subscribers to show the round-singing
 * dialog. Receivers react to the event type alone.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

/**
 * 轮唱弹窗事件
 */
class LiveLanmeBexRoundSingingDialogEvent {

    companion object {
        fun post() {
            MethodTracer.i(9406)
            EventBus.getDefault().post(LiveLanmeBexRoundSingingDialogEvent())
            MethodTracer.o(9406)
        }
    }
}

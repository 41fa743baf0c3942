/*
 * Signals a change in seat index by posting a new instance of this empty event class to the
 * default EventBus, with method tracing around the post.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class LiveLanmeBexFenvaNiaSeatIndexChangeEvent {

    companion object {
        fun post() {
            MethodTracer.i(10026)
            EventBus.getDefault().post(LiveLanmeBexFenvaNiaSeatIndexChangeEvent())
            MethodTracer.o(10026)
        }
    }
}

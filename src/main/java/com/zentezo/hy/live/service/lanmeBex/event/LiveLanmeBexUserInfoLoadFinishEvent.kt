/*
 * Broadcasts a signal that carries no data: post() builds a new instance on each call and hands it
 * to the default EventBus.
 */
package com.zentezo.hy.live.service.lanmeBex.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class LiveLanmeBexUserInfoLoadFinishEvent {
    companion object {
        /**
         * 发送房间用户信息载完的通知
         */
        fun post() {
            MethodTracer.i(12722)
            EventBus.getDefault().post(LiveLanmeBexUserInfoLoadFinishEvent())
            MethodTracer.o(12722)
        }
    }

}

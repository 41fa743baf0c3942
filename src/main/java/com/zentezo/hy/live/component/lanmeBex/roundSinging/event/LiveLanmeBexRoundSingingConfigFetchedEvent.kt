/*
 * Announces on the default EventBus that the round-singing configuration was fetched for a live
 * room. Subscribers read the public liveId from the posted instance.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

/**
 * 获取配置成功事件
 */
class LiveLanmeBexRoundSingingConfigFetchedEvent(val liveId: Long) {

    companion object {
        fun post(liveId: Long) {
            MethodTracer.i(9405)
            EventBus.getDefault().post(LiveLanmeBexRoundSingingConfigFetchedEvent(liveId))
            MethodTracer.o(9405)
        }
    }
}

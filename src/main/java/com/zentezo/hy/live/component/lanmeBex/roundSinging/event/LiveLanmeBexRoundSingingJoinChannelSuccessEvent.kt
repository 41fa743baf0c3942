/*
 * Posts on the default EventBus that joining the round-singing channel succeeded. liveId is
 * private, so subscribers read the value that post was given through getLiveId.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

/**
 * 加入频道成功事件
 */
class LiveLanmeBexRoundSingingJoinChannelSuccessEvent(private val liveId: Long) {

    companion object {
        fun post(liveId: Long) {
            MethodTracer.i(9407)
            EventBus.getDefault().post(LiveLanmeBexRoundSingingJoinChannelSuccessEvent(liveId))
            MethodTracer.o(9407)
        }
    }

    fun getLiveId() = liveId
}

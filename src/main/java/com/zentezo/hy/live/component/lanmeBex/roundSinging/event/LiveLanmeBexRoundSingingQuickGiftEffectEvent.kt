/*
 * Carries a live room id and an optional avatar over the default EventBus for the quick-gift
 * effect. Subscribers read both values through the getters.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

/**
 * 快速礼物效果事件
 */
class LiveLanmeBexRoundSingingQuickGiftEffectEvent(private val liveId: Long, private val avatar: String?) {

    /**
     * May be null, since post passes the caller's value through unchanged.
     */
    fun getAvatar() = avatar

    fun getLiveId() = liveId

    companion object {
        fun post(liveId: Long, avatar: String?) {
            MethodTracer.i(9408)
            EventBus.getDefault().post(LiveLanmeBexRoundSingingQuickGiftEffectEvent(liveId, avatar))
            MethodTracer.o(9408)
        }
    }
}

/*
 * Posts an old and new round-singing state pair on the default EventBus, and subscribers call
 * isStateChanged to decide whether to react. A change counts only when state 1 is entered or left:
 * 0→1 and 1→2 qualify, while 2→3 and 1→1 do not.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

/**
 * 轮唱状态改变事件
 */
class LiveLanmeBexRoundSingingStateChangeEvent(val oldState: Int, private val newState: Int) {

    fun getNewState() = newState

    // 新旧状态其一为 1 且两者不同时视为发生变化
    fun isStateChanged() = (oldState == 1 || newState == 1) && oldState != newState

    companion object {
        fun post(oldState: Int, newState: Int) {
            MethodTracer.i(9409)
            EventBus.getDefault().post(LiveLanmeBexRoundSingingStateChangeEvent(oldState, newState))
            MethodTracer.o(9409)
        }
    }
}

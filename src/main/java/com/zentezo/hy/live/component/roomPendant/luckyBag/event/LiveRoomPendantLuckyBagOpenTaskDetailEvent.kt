/*
 * Event holding one lucky bag id and no live id; post wraps it and sends it on the default
 * EventBus.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.event

import org.greenrobot.eventbus.EventBus

class LiveRoomPendantLuckyBagOpenTaskDetailEvent(var luckyBagId: Long) {
    companion object {
        fun post(luckyBagId: Long) {
            EventBus.getDefault().post(LiveRoomPendantLuckyBagOpenTaskDetailEvent(luckyBagId))
        }
    }
}

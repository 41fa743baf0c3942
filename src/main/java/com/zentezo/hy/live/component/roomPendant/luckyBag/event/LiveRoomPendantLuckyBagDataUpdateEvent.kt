/*
 * Event holding only a live id; post builds one and sends it on the default EventBus.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.event

import org.greenrobot.eventbus.EventBus

class LiveRoomPendantLuckyBagDataUpdateEvent(var liveId: Long) {
    companion object {
        fun post(liveId: Long) {
            EventBus.getDefault().post(LiveRoomPendantLuckyBagDataUpdateEvent(liveId))
        }
    }
}

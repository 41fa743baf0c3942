/*
 * Event holding a live id and a lucky bag id; post builds one and sends it on the default
 * EventBus.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.event

import org.greenrobot.eventbus.EventBus

class LiveRoomPendantLuckyBagDataRefreshEvent(
    var liveId: Long,
    var luckyBagId: Long
) {
    companion object {
        fun post(liveId: Long, luckyBagId: Long) {
            EventBus.getDefault().post(LiveRoomPendantLuckyBagDataRefreshEvent(liveId, luckyBagId))
        }
    }
}

/*
 * Wraps a liveId in an event object and publishes it on the default EventBus.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.event

import org.greenrobot.eventbus.EventBus

/**
 * 跨房PK， 当前用户首次发送礼物后抛出事件
 */
class LiveLanmeBexCrossRoomPKFirstSendGiftEvent(
    val liveId: Long
) {
    companion object {
        @JvmStatic
        fun post(liveId: Long) {
            // Each call builds a new event instance before posting it.
            EventBus.getDefault().post(LiveLanmeBexCrossRoomPKFirstSendGiftEvent(liveId))
        }


    }
}

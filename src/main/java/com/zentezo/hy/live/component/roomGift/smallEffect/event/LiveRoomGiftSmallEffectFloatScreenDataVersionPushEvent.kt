/*
 * Wraps a polling data-version push in an event and posts it on the default EventBus, so
 * subscribers receive the version info unchanged.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.event

import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo
import org.greenrobot.eventbus.EventBus

/**
 * 房内小特效飘屏数据版本更新
 */
class LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent(val data: PushPollingDataVersionInfo) {

    companion object {

        fun post(data: PushPollingDataVersionInfo) {
            EventBus.getDefault().post(LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent(data))
        }
    }
}

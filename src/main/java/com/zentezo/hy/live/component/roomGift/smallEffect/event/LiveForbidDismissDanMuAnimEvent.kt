/*
 * Posts a marker event with no fields on the default EventBus, where subscribers act on its type
 * alone; post can be called statically from Java.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.event

import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 禁止小特效礼物的消失动画的通知
 */
class LiveForbidDismissDanMuAnimEvent {

    companion object {

        @JvmStatic
        fun post() {
            EventBus.getDefault().post(LiveForbidDismissDanMuAnimEvent())
        }
    }
}

/*
 * Defines an empty marker event; the companion post() publishes a fresh instance on the default
 * EventBus for subscribers.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.event

import org.greenrobot.eventbus.EventBus

class LiveRoomOperationFenvaNiaCloseEvent {
    companion object {
        fun post() {
            EventBus.getDefault().post(
                LiveRoomOperationFenvaNiaCloseEvent()
            )
        }
    }
}

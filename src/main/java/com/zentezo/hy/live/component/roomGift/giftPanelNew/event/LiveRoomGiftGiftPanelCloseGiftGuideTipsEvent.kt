/*
 * Posts a new, data-free instance on the default EventBus to signal closing the gift guide tips.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.event

import org.greenrobot.eventbus.EventBus

class LiveRoomGiftGiftPanelCloseGiftGuideTipsEvent {

    companion object {

        fun post() {
            EventBus.getDefault().post(LiveRoomGiftGiftPanelCloseGiftGuideTipsEvent())
        }
    }

}

/*
 * Wraps a possibly null singing gift bean in an event and publishes it on the default EventBus for
 * subscribers of this type.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.common.bean.LiveSingingGiftBean
import org.greenrobot.eventbus.EventBus

class MelnoRixRoomSendGiftEvent(val singingGift: LiveSingingGiftBean?) {
    companion object {
        /**
         * @note 发送event事件
         */
        fun post(singingGift: LiveSingingGiftBean?) {
            MethodTracer.i(1191)
            // A null gift is wrapped and posted as is; nothing here filters it out.
            EventBus.getDefault().post(MelnoRixRoomSendGiftEvent(singingGift))
            MethodTracer.o(1191)
        }
    }
}

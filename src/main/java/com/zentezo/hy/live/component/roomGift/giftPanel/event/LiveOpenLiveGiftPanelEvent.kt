/*
 * Wraps a request to open the gift panel, with optional gift group and product ids and two integer
 * source codes, and publishes it on the default EventBus for subscribers of this type.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

/**
 *
 * @ClassName:       LiveOpenLiveGiftPanelEvent
 * @Description:     打开打赏礼物面板
 *
 */
class LiveOpenLiveGiftPanelEvent(val giftGroupId: String? = "", val productId: String? = "",
                                 val openSource : Int = 3,
                                 val giftSource : Int = 0) {
    companion object {
        /**
         * @note 发送event事件
         */
        fun post(giftGroupId: String? , productId: String? , openSource : Int = 3,
                 giftSource : Int = 0) {
            MethodTracer.i(1189)
            // post takes both ids explicitly, and they may be null, while openSource and
            // giftSource fall back to 3 and 0 as in the constructor.
            EventBus.getDefault().post(LiveOpenLiveGiftPanelEvent(giftGroupId, productId,openSource, giftSource))
            MethodTracer.o(1189)
        }
    }
}

/*
 * Bundles a parcel product, its receiver id and a count string into an event and publishes it on
 * the default EventBus, so a subscriber can act on using that parcel item.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct
import org.greenrobot.eventbus.EventBus

/**
 *
 * @ClassName:       LiveUseParcelItemEvent
 * @Description:     使用包裹的产品
 *
 */
class LiveUseParcelItemEvent(val parcelProduct: LiveParcelProduct, val receiverId: Long,
                             val countString: String = "") {
    companion object {
        /**
         * @note 发送event事件
         */
        fun post(parcelProduct: LiveParcelProduct,receiverId: Long, countString: String) {
            MethodTracer.i(1192)
            // Unlike the constructor, post requires countString, so the empty-string default only
            // applies when the event is built directly.
            EventBus.getDefault().post(LiveUseParcelItemEvent(parcelProduct, receiverId,countString))
            MethodTracer.o(1192)
        }
    }
}

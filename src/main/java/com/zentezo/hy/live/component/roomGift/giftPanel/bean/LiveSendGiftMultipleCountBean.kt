/*
 * Mutable holder for a gift id, type and multiple, with hand-written hashCode and toString.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 直播送礼礼品id和多倍次数实体类
 */
data class LiveSendGiftMultipleCountBean(
    var id: Long = 0,
    var type: Int = 0,
    var multiple: Int = 0,
) {
    override fun hashCode(): Int {
        MethodTracer.i(1161)
        // Example: id 1, type 2, multiple 3 gives (1*31+2)*31+3 = 1026; vars mutate the hash after
        // insertion.
        val result = (id.hashCode() * 31 + type) * 31 + multiple
        MethodTracer.o(1161)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(1160)
        val toString =
            "LiveSendGiftMultipleCountBean(id=$id, type=$type, multiple=$multiple)"
        MethodTracer.o(1160)
        return toString
    }
}

/*
 * Holds the shop id, goods id, count and remark for a goods order, tracing each write to the
 * remark.
 */
package com.zentezo.black.widow.store.network.request

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWOrderRequest {
    var shopId: Long = 0L


    var goodsId: Long = 0L


    var count: Int = 0

    var remark: String = ""
        set(value) {
            MethodTracer.i(93123)
            field = value
            MethodTracer.o(93123)
        }

    companion object
}

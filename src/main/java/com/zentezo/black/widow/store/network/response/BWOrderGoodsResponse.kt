/*
 * Wraps a create-order reply as an ItemTypeRegistry result that keeps only the code and message,
 * defaulting to -1 and an empty string, without reading the reply body.
 */
package com.zentezo.black.widow.store.network.response

import base.ItemTypeRegistry
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.commons.amusement.blackwidow.response.CreateOrderResponse

class BWOrderGoodsResponse : ItemTypeRegistry() {

    companion object {
        fun from(response: CreateOrderResponse?, code: Int?, message: String?): BWOrderGoodsResponse {
            MethodTracer.i(93128)
            val orderGoodsResponse = BWOrderGoodsResponse()
            orderGoodsResponse.setCode(code ?: -1)
            orderGoodsResponse.setMessage(message ?: "")
            MethodTracer.o(93128)
            return orderGoodsResponse
        }
    }

}

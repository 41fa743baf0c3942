/*
 * Converts a BWOrderRequest into four nullable strings and prints them through toString(). A null
 * request leaves every field null. Otherwise goodsId takes the request's remark as it is, and the
 * other three take toString() of a request field, which yields the text "null" for a null value.
 */
package com.zentezo.black.widow.store.bean

import com.zentezo.black.widow.store.network.request.BWOrderRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWOrderChannelInfoModel {
    var goodsId: String? = null // 商品ID
    var goodsCoin: String? = null
    var goodsValues: String? = null
    var userId: String? = null // 用户id

    override fun toString(): String {
        MethodTracer.i(93099)
        // Fields print in declaration order, and a null field shows as the word null in the
        // template.
        val str =
            "BWOrderChannelInfoModel(goodsId=$goodsId, goodsCoin=$goodsCoin, goodsValues=$goodsValues" +
                    ",userId=$userId)"
        MethodTracer.o(93099)
        return str
    }

    companion object {
        fun from(request: BWOrderRequest?): BWOrderChannelInfoModel {
            MethodTracer.i(93098)
            val model = BWOrderChannelInfoModel()
            request?.let {
                model.goodsId = it.remark
                model.goodsCoin = it.shopId.toString()
                model.goodsValues = it.count.toString()
                model.userId = it.goodsId.toString()
            }
            MethodTracer.o(93098)
            return model
        }
    }
}

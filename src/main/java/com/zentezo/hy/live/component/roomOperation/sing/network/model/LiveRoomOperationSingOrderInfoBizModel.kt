/*
 * Wraps a sing-order response into the caller's remaining coins and the resulting song record. A
 * null response gives leftCoin 0 and a null orderInfo.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.service.ResponseSingOrderInfo

/**
 * 点唱信息
 */
class LiveRoomOperationSingOrderInfoBizModel {
    var orderInfo: LiveRoomOperationSingInfoBizModel? = null
    var leftCoin: Long = 0

    companion object {
        const val TAG = "LiveRoomOperationSingOrderInfoBizModel"

        fun from(response: ResponseSingOrderInfo?): LiveRoomOperationSingOrderInfoBizModel {
            MethodTracer.i(6130)
            val result = LiveRoomOperationSingOrderInfoBizModel().apply {
                response?.let { rp ->
                    leftCoin = rp.leftCoin ?: 0L
                    // Once the response is present, orderInfo is always a model, even if the
                    // record inside is null.
                    orderInfo = LiveRoomOperationSingInfoBizModel.from(rp.singSongRecord)
                }
            }
            MethodTracer.o(6130)
            return result
        }
    }
}

/*
 * Declares two deprecated pre-order calls that take the same parameters. One is a suspend form
 * that returns HttpResult<PreventOrder>, and the other is a callback form that reports to a
 * PreOrderRequest.PreOrderListener. The app id and device id default to the values in
 * PayLauncher.Register, which are read each time a call is made.
 */
package com.zentezo.component.paylauncher.request

import com.zentezo.component.paylauncher.PayLauncher
import com.zentezo.component.paylauncher.bean.PreventOrder
import com.zentezo.component.paylauncher.constants.PayChannel
import com.zentezo.component.paylauncher.request.result.HttpResult

interface PayRequest {
    @Deprecated("建议直接对接交易的 Web 接口，以处理最新的请求参数和响应体")
    suspend fun preOrder(
        payChannel: PayChannel,
        goodsId: String,
        quantity: Int,
        param: String,
        token: String,
        planId: String? = null,
        payAppId: String = PayLauncher.Register.payAppId,
        dataPoint: String = "",
        deviceId: String = PayLauncher.Register.deviceId,
        source: String = "1",
        extra: String = ""
    ): HttpResult<PreventOrder>

    /**
     * Because listener comes after planId, a caller who leaves planId at its default must pass
     * listener by name.
     */
    @Deprecated("建议直接对接交易的 Web 接口，以处理最新的请求参数和响应体")
    fun preOrder(
        payChannel: PayChannel,
        goodsId: String,
        quantity: Int,
        param: String,
        token: String,
        planId: String? = null,
        listener: PreOrderRequest.PreOrderListener?,
        payAppId: String = PayLauncher.Register.payAppId,
        dataPoint: String = "",
        deviceId: String = PayLauncher.Register.deviceId,
        source: String = "1",
        extra: String = ""
    )
}

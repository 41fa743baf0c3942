/*
 * Handles the bridge call in which the web page reports a payment result. It reads status and
 * paymentId from the string parameters and passes both to each purchase listener held by the
 * shared cashier manager delegate. It then reports success to the page, whether or not the
 * parameters parsed.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 用于通知支付结果
 *
 * # 参数说明
 * | Key       | Type     | Required | Desc                       |
 * |-----------|:--------:|:--------:|----------------------------|
 * | status    | Int      | Yes      | 支付状态，缺省或无法解析时为 -1 |
 * | paymentId | String   | Yes      | 支付 ID                      |
 *
 * # 返回值说明
 * 无返回值
 */

class DepositPaymentResultSubmitFunction : JsBridgeFunction {
    override val methodName: String
        get() {
            val map = METHOD_NAME
            return map
        }
    override val permissionType: JsbPermissionType
        get() {
            MethodTracer.i(91860)
            val map = JsbPermissionType.SignType()
            MethodTracer.o(91860)
            return map
        }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        MethodTracer.i(91861)
        // A missing or non-numeric status, such as "abc", becomes -1 instead of failing the call.
        val status = params["status"]?.toIntOrNull() ?: STATUS_UNKNOWN
        // A missing paymentId is passed on as an empty string.
        val paymentId = params["paymentId"].orEmpty()

        // Listeners run one after another before the callback, so an exception from one would skip
        // the later listeners and the success reply.
        CashierManagerDelegate.instance.purchaseListeners.forEach { listener ->
            listener.onPurchaseResult(status, paymentId)
        }

        JsbCallbackDetail.success(callback)
        MethodTracer.o(91861)
    }

}

private const val METHOD_NAME = "depositPaymentResultSubmit"
private const val STATUS_UNKNOWN = -1

package com.zentezo.component.cashier.jsbridge.method.impl

import com.google.gson.reflect.TypeToken
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.bean.JsbTriggerDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cashier.utils.logW
import com.zentezo.component.paylauncher.PayLauncher
import com.zentezo.component.paylauncher.constants.PayChannel
import com.zentezo.component.paylauncher.delegate.TokenGetter
import com.zentezo.component.paylauncher.request.result.UnexpectedResponseException
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch

/**
 * 对应JsBridge中的 requestNativePayRechargeOrder 方法
 *
 * [原生支付] 统一获取最新 Token，创建充值订单，并通过 onNativePayRechargeOrderResult 事件回传结果
 *
 */
class RequestNativePayRechargeOrderFunction : JsBridgeFunction {

    override val methodName: String
        get() = "requestNativePayRechargeOrder"

    override val permissionType: JsbPermissionType
        get() = JsbPermissionType.SignType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // A missing, empty or malformed requestParam gives null, so all three report the same
        // "requestParam不能为空" error.
        val requestParam: Map<String, String>? = try {
            val json = params["requestParam"]
            if (json.isNullOrEmpty()) {
                null
            } else {
                try {
                    gson.fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    logW("failed to parse json: $json")
                    null
                }
            }
        } catch (e: Exception) {
            logE(e)
            null
        }
        if (requestParam == null) {
            JsbCallbackDetail.failed(callback, "requestParam不能为空")
            return
        }
        val goodsId = requestParam["goodsId"]
        // Only absence is rejected here; an empty goodsId still goes through.
        if (goodsId == null) {
            JsbCallbackDetail.failed(callback, "goodsId不能为空")
            return
        }
        // The value must parse as an Int: "2" passes, while "2.0", "abc" or a value beyond Int
        // range fails.
        val goodsQuantity = requestParam["goodsQuantity"]?.toIntOrNull()
        if (goodsQuantity == null) {
            JsbCallbackDetail.failed(callback, "goodsQuantity参数错误")
            return
        }

        // The remaining fields are optional and default to an empty string.
        val param = requestParam["param"] ?: ""
        val dataPoint = requestParam["dataPoint"] ?: ""
        val payAppId = requestParam["payAppId"] ?: ""
        val channel = requestParam["channel"] ?: ""
        val device = requestParam["device"] ?: ""
        val planId = requestParam["planId"] ?: ""
        val source = requestParam["source"] ?: ""
        val extra = requestParam["extra"] ?: ""

        // A missing channel defaults to an empty string and must still equal some PayChannel's
        // channel exactly, or the call fails.
        val payChannel = PayChannel.values().find { it.channel == channel }
        if (payChannel == null) {
            JsbCallbackDetail.failed(callback, "channel参数错误")
            return
        }
        extraInfo.coroutineScope.launch {
            // A token is fetched on every call, and the order is placed only once it is delivered.
            TokenGetter.getInstance().actionToken { token ->
                extraInfo.coroutineScope.launch(b0_2.b()) {
                    PayLauncher.preOrder(
                        payChannel,
                        goodsId,
                        goodsQuantity,
                        param,
                        token,
                        planId,
                        payAppId,
                        dataPoint,
                        device,
                        source,
                        extra,
                    ).onSuccess {
                        extraInfo.jsBridgeTrigger.triggerJsEvent(
                            JsbTriggerDetail.success("onNativePayRechargeOrderResult") {
                                put("response", it.originalResponse)
                            }
                        )
                    }.onError {
                        it.printStackTrace()
                        extraInfo.jsBridgeTrigger.triggerJsEvent(
                            JsbTriggerDetail.failed("onNativePayRechargeOrderResult") {
                                // This error carries the raw server response; other errors send
                                // only their message.
                                if (it is UnexpectedResponseException) {
                                    put("response", it.originalResponse ?: "")
                                } else {
                                    put("errMsg", it.message ?: "")
                                }
                            }
                        )
                    }
                }
            }
        }
        // Success here only means the request was accepted. The order is created later, and its
        // outcome reaches the page through the onNativePayRechargeOrderResult event.
        JsbCallbackDetail.success(callback)
    }
}

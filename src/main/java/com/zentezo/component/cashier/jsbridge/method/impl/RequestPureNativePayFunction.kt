package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.PaymentProxyProvider
import com.zentezo.component.cashier.interfaces.CashierOnPayListener
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.bean.JsbTriggerDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.paylauncher.PayLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type

/**
 * 拉起第三方支付
 *
 * 支持支付
 */
private const val METHOD_NAME = "requestPureNativePay"

/**
 * Starts a native payment through the proxy registered for "code". The bridge call succeeds as
 * soon as the payment is launched. The outcome arrives later as an onPureNativePayResult event.
 */
class RequestPureNativePayFunction : JsBridgeFunction {

    companion object {
        private const val CALLBACK_JSB_NAME = "onPureNativePayResult"
    }

    override val methodName: String get() = METHOD_NAME

    override val permissionType: JsbPermissionType get() = JsbPermissionType.SignType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // "code" selects the payment proxy and is echoed back in every result event.
        val platform = params["code"]

        if (platform.isNullOrBlank()) {
            JsbCallbackDetail.failed(
                callback = callback,
                errorMsg = "payMethod param is null"
            )
            return
        }
        // If the page or its activity is gone, the call fails before any proxy lookup.
        val cashierView = extraInfo.pageRef.get()
        val activity = cashierView?.getActivity()
        if (activity == null) {
            JsbCallbackDetail.failed(
                callback = callback,
                errorMsg = "pageRef is null"
            )
            return
        }
        val scope = extraInfo.coroutineScope
        val payMethod = PaymentProxyProvider.getProxy(platform)

        if (payMethod == null) {
            JsbCallbackDetail.failed(
                callback = callback,
                errorMsg = "payMethod [$platform] cannot found"
            )
            return
        }

        val payParamsJson = params["payParams"]
        // Malformed payParams JSON is only logged. The payment still proceeds with an empty map,
        // the same as when the field is absent or blank.
        val payParams = try {
            if (!payParamsJson.isNullOrBlank()) {
                gson.fromJson<Map<Any, Any>>(
                    payParamsJson,
                    MutableMap::class.java as Type
                )
            } else {
                emptyMap<Any, Any>()
            }
        } catch (e: Exception) {
            logI(e.message.orEmpty())
            emptyMap<Any, Any>()
        }
        // orderId字符串转long
        val orderId = params["orderId"]?.toLongOrNull()

        payMethod.pay(
            activity = activity,
            appId = PayLauncher.Register.payAppId,
            orderId = orderId,
            payParams = payParams,
            paymentListener = object : CashierOnPayListener {
                override fun onPaySuccess(orderId: Long) {
                    // Result events are dispatched on Main through the page's coroutine scope. If
                    // that scope has been cancelled, the event is not delivered.
                    scope.launch(Dispatchers.Main) {
                        extraInfo.jsBridgeTrigger.triggerJsEvent(
                            JsbTriggerDetail.success(
                                action = CALLBACK_JSB_NAME,
                            ) {
                                put("resultType", "STATUS_SUCCESS")
                                put("code", platform)
                                put("orderId", orderId.toString())
                            }
                        )
                    }
                }

                override fun onPayFail(
                    orderId: Long,
                    resultType: String,
                    resultMsg: String?
                ) {
                    scope.launch(Dispatchers.Main) {
                        extraInfo.jsBridgeTrigger.triggerJsEvent(
                            JsbTriggerDetail.failed(
                                action = CALLBACK_JSB_NAME
                            ) {
                                put("resultType", resultType)
                                put("code", platform)
                                put("orderId", orderId.toString())
                                // The resultMsg key is left out entirely when there is no message.
                                if (resultMsg != null) {
                                    put("resultMsg", resultMsg)
                                }
                            }
                        )
                    }
                }
            },
            jsbCallback = 0L,
        )
        // This success only means pay() returned. It says nothing about whether the payment went
        // through.
        JsbCallbackDetail.success(callback = callback)
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return super.isSupported(delegate)
    }
}

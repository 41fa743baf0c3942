/*
 * Receives a payment outcome from the page, passes it to each listener in
 * CashierManagerDelegate.instance.payListeners, then acknowledges the call. The rCode parameter
 * picks the path: "0" notifies onPayMethodSucceed, any other value notifies onPayMethodFailed, and
 * a missing rCode fails the call without notifying anyone.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.utils.gson
import java.lang.reflect.Type

/**
 * Description: 支付结果回调
 */
private const val METHOD_NAME = "payResultCallback"

class PayResultCallbackFunction : JsBridgeFunction {

    override val methodName: String
        get() = METHOD_NAME
    override val permissionType: JsbPermissionType
        get() = JsbPermissionType.SignType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // Only this path returns early; both notify paths fall through to the success callback at
        // the end.
        if (params["rCode"] == null) {
            JsbCallbackDetail.failed(callback, "rCode is null")
            return
        } else {
            // The comparison is on the raw string, so "00" or " 0" take the failure path.
            if (params["rCode"] == "0") {
                val datStr = params["data"]
                // data is parsed with Gson from a JSON object string into a map and handed to the
                // listeners.
                val data = gson.fromJson<Map<String, String>>(datStr, Map::class.java as Type)
                val payMethod = params["payMethod"] ?: ""
                CashierManagerDelegate.instance.payListeners.forEach {
                    it.onPayMethodSucceed(payMethod, data)
                }
            } else {
                val datStr = params["data"]
                val data = gson.fromJson<Map<String, String>>(datStr, Map::class.java as Type)
                val payMethod = params["payMethod"] ?: ""
                // A non-numeric code such as "E1" reaches listeners as -1, while "2" reaches them
                // as 2.
                val rCode = params["rCode"]?.toIntOrNull() ?: -1
                val errorMsg = params["errorMsg"] ?: ""
                CashierManagerDelegate.instance.payListeners.forEach {
                    it.onPayMethodFailed(payMethod, rCode, errorMsg, data)
                }
            }
        }

        JsbCallbackDetail.success(callback)
    }
}

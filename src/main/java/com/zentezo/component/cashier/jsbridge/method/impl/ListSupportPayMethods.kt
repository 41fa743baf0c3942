/*
 * Replies with the names of the payment proxies known to PaymentProxyProvider under the key
 * payMethods. The request parameters, delegate and extraInfo are not read, and the call always
 * reports success.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.PaymentProxyProvider
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

/**
 * Description: 列出当前所有支持的支付方式
 */
private const val METHOD_NAME = "listSupportPayMethods"

class ListSupportPayMethods : JsBridgeFunction {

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
        // The list is read at call time, so each call reflects the proxies listed at that moment.
        JsbCallbackDetail.success(callback) {
            it.put("payMethods", PaymentProxyProvider.listProxyName())
        }
    }
}

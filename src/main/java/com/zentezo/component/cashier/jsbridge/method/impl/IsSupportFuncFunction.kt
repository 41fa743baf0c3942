/*
 * Answers a page's query about whether a named bridge method can be served, replying through the
 * callback with success or a failure message. The name is tried in a fixed order: built-in
 * implementations in extraInfo.funcImplMap, then the names listed by the delegate's optional
 * extraMethodProvider, then the delegate's own isSupportFunc, and the first match wins.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

/**
 * Description: 查询是否支持指定方法
 */
private const val METHOD_NAME = "isSupportFunc"

class IsSupportFuncFunction : JsBridgeFunction {

    override val methodName: String
        get() = METHOD_NAME
    override val permissionType: JsbPermissionType
        get() = JsbPermissionType.PassType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // A missing key and a whitespace-only value such as "  " are both rejected before any
        // lookup.
        val funcName = params["funcName"]
        if (funcName.isNullOrBlank()) {
            JsbCallbackDetail.failed(callback, "funcName should not be null or blank")
        } else if (extraInfo.funcImplMap.isSupportFunc(delegate, funcName)) {
            JsbCallbackDetail.success(callback)
        } else if (delegate.extraMethodProvider?.methods?.contains(funcName) == true) {
            JsbCallbackDetail.success(callback)
        } else {
            if (delegate.isSupportFunc(funcName)) {
                JsbCallbackDetail.success(callback)
            } else {
                callbackNotSupport(callback, funcName)
            }
        }
    }

    private fun callbackNotSupport(callback: (JsbCallbackDetail) -> Unit, funcName: String) {
        JsbCallbackDetail.failed(
            callback,
            " '${funcName}' not supported by build-in func and business func delegate"
        )
    }
}

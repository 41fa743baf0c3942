/*
 * Handles the deprecated "depositGetSignUrl" bridge call. Its annotation says the new signing page
 * no longer needs to call it, and every invocation ignores its parameters and reports failure.
 * Unlike the other handlers shown, it uses PassType permission and keeps the interface's default
 * isSupported.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

private const val METHOD_NAME = "depositGetSignUrl"

@Deprecated("新签注页面无需再调用")
class DepositGetSignUrlFunction : JsBridgeFunction {
    override val methodName: String get() {
        return METHOD_NAME
    }

    override val permissionType: JsbPermissionType get() {
        return JsbPermissionType.PassType()
    }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // The failure is fixed, so a script that still calls this method always gets "not need to
        // call this method".
        JsbCallbackDetail.failed(callback, "not need to call this method")
    }
}

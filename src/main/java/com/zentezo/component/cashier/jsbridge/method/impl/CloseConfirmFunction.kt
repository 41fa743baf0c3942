/*
 * Handles the "closeConfirm" bridge call by asking the current page, if there is one, to dismiss
 * its confirm dialog, and then reporting success.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

private const val METHOD_NAME = "closeConfirm"

class CloseConfirmFunction : JsBridgeFunction {
    override val methodName: String get() {
        return METHOD_NAME
    }

    override val permissionType: JsbPermissionType get() {
        return JsbPermissionType.SignType()
    }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // When pageRef.get() returns null, nothing is dismissed, but the next line still reports
        // success, so the page script cannot tell the two cases apart.
        extraInfo.pageRef.get()?.dismissConfirmDialog()
        JsbCallbackDetail.success(callback)
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return super.isSupported(delegate)
    }
}

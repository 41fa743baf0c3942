/*
 * Handles the "closeWebView" bridge call: it optionally shows a toast on the current page, then
 * asks that page to close, and reports success.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

private const val METHOD_NAME = "closeWebView"

class CloseWebViewFunction : JsBridgeFunction {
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
        // toastText is optional. Null, empty or whitespace-only text skips the toast, and the
        // toast is requested before closePage runs.
        val toastText = params["toastText"]
        if (!toastText.isNullOrBlank()) {
            extraInfo.pageRef.get()?.toast(toastText)
        }
        // The page is fetched again here. If it is gone, nothing closes, but success is still
        // reported.
        extraInfo.pageRef.get()?.closePage()
        JsbCallbackDetail.success(callback)
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return super.isSupported(delegate)
    }
}

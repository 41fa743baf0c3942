/*
 * Exposes a JS bridge method that opens real-name authentication from the current page's activity,
 * then fires the finish event back to JS when the host reports completion. It needs the sign
 * permission type and is offered only when the delegate has a real-name auth interface.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.interfaces.OnRealNameAuthResult
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

class GotoRealNameAuthFunction : JsBridgeFunction {
    override val methodName = "gotoRealNameAuth"
    override val permissionType: JsbPermissionType get() = JsbPermissionType.SignType()
    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // The page is held through a reference that may already be cleared, so a missing activity
        // fails the call at once.
        val activity = extraInfo.pageRef.get()?.getActivity()
        if (activity == null) {
            JsbCallbackDetail.failed(callback, "activity is null")
            return
        }

        // The safe calls turn the request into a no-op when the provider or its auth interface is
        // null.
        JsbCallbackDetail.success(callback) {
            delegate.extraMethodProvider?.realNameAuthInterface?.requestRealNameAuth(
                activity,
                object : OnRealNameAuthResult {
                    override fun onRealNameAuthFinish() {
                        extraInfo.jsBridgeTrigger.triggerFinishRealNameAuth()
                    }
                },
            )
        }
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return delegate.extraMethodProvider?.realNameAuthInterface != null
    }
}

private const val METHOD_NAME = "gotoRealNameAuth"

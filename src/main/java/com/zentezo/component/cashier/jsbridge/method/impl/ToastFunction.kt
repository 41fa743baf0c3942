/*
 * Shows a native toast on the current cashier page with the given text. The optional "duration"
 * param, in milliseconds, only chooses between the short and the long toast, and the call reports
 * success even when no page is left to show it.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

/**
 * 吐 Toast
 *
 */
private const val METHOD_NAME = "toast"

class ToastFunction : JsBridgeFunction {
    override val methodName: String get() = METHOD_NAME

    override val permissionType: JsbPermissionType get() = JsbPermissionType.SignType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        val text = params["text"]

        /**
         * 单位毫秒
         * duration 3000 以内，短 Toast，否则长 Toast
         */
        val duration = params["duration"]?.toDoubleOrNull()?.toInt() ?: 0

        if (text.isNullOrEmpty()) {
            JsbCallbackDetail.failed(
                callbackBlock = callback,
                errorMsg = "text is null or empty"
            )
            return
        }

        // Exactly 3000 already selects the long toast. If the page reference is gone, nothing is
        // shown, yet success is still returned.
        extraInfo.pageRef.get()?.toast(text, duration >= 3000)

        JsbCallbackDetail.success(callbackBlock = callback)
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return super.isSupported(delegate)
    }
}

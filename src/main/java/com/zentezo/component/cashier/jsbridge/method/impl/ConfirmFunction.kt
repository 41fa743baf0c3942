package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

private const val METHOD_NAME = "confirm"

class ConfirmFunction : JsBridgeFunction {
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

        // The JS "text" parameter becomes the dialog title.
        val title = params["text"].orEmpty()
        val desc = params["desc"].orEmpty()
        val positiveBtnText = params["positiveBtnText"]
        val negativeBtnText = params["negativeBtnText"] ?: ""
        // "pending" is inverted below: "true" (any case) makes the dialog non-cancelable. Absent
        // or any other value leaves it cancelable.
        val isCancelableStr = params["pending"]
        val isCancelable = isCancelableStr?.toBoolean() ?: false
        // Needs a non-empty title or desc, plus a non-empty positiveBtnText. A missing
        // negativeBtnText is allowed and becomes empty.
        val enable = (title.isNotEmpty() || desc.isNotEmpty()) &&
            positiveBtnText?.isNotEmpty() == true
        if (enable) {
            val id = extraInfo.pageRef.get()?.showConfirmDialog(
                title = title,
                desc = desc,
                positiveBtnText = positiveBtnText.orEmpty(),
                negativeBtnText = negativeBtnText,
                isCancelable = !isCancelable
            )
            // id is null when the page reference yields null or showConfirmDialog returns null.
            // Either way the caller gets a failure.
            if (id != null) {
                JsbCallbackDetail.success(callback) {
                    // The dialog id is sent back to JS in the success payload.
                    it.put("id", id)
                }
            } else {
                JsbCallbackDetail.failed(callback, "show confirm dialog get null result")
            }
        } else {
            JsbCallbackDetail.failed(callback, "(text && desc) or positiveBtnText is null")
        }
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return super.isSupported(delegate)
    }
}

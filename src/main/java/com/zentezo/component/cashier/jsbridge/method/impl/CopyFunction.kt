/*
 * Handles the "copy" bridge call by putting the given value on the system clipboard as plain text
 * through PrivacyMethodProcessor. It reports success, a missing-manager failure, or the caught
 * exception. Exactly one callback fires, because the success branch and the exception branch
 * exclude each other.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

private const val METHOD_NAME = "copy"

class CopyFunction : JsBridgeFunction {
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
        // A missing "value" parameter copies an empty string instead of failing.
        val value = params["value"].orEmpty()
        // runCatching captures any exception thrown by getSystemService or setPrimaryClip, so it
        // cannot escape to the bridge caller.
        val result = runCatching {
            (extraInfo.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { manager ->
                PrivacyMethodProcessor.setPrimaryClip(
                    manager,
                    ClipData.newPlainText("text", value)
                )
            }
        }
        if (result.isSuccess) {
            // A null here means the clipboard service was missing or was not a ClipboardManager,
            // or setPrimaryClip gave back null. Any of these reports "clipboardManager is null".
            result.getOrNull()?.let {
                JsbCallbackDetail.success(callback)
            } ?: JsbCallbackDetail.failed(callback, "clipboardManager is null")
        }
        // This path runs only when result failed, and it sends the exception's string form back to
        // the script.
        result.exceptionOrNull()?.let {
            JsbCallbackDetail.failed(callback, "exception $it")
        }
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return super.isSupported(delegate)
    }
}

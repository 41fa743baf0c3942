package com.zentezo.component.cashier.jsbridge.method.impl

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zentezo.component.cashier.interfaces.OnVerifyAdditionalResult
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logW

class VerifyAdditionalFunction : JsBridgeFunction {
    override val methodName = "verifyAdditional"
    override val permissionType: JsbPermissionType get() = JsbPermissionType.SignType()
    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // If the page no longer yields an Activity, the call fails before any verification starts.
        val activity = extraInfo.pageRef.get()?.getActivity()
        if (activity == null) {
            JsbCallbackDetail.failed(callback, "activity is null")
            return
        }

        JsbCallbackDetail.success(callback) {
            // A missing orderId or payParams is passed on as an empty string rather than rejected.
            delegate.getExtraMethodProvider()?.getVerifyAdditionalInterface()?.requestVerifyAdditional(
                activity,
                params["orderId"] ?: "",
                params["payParams"] ?: "",
                object : OnVerifyAdditionalResult {
                    // The orderId forwarded to JS is the one given back by the verifier, not the
                    // one read from params.
                    override fun onVerifyAdditional(orderId: String, verifyData: String) {
                        // Empty verifyData is treated like invalid JSON: both end up null and are
                        // logged.
                        val verifyDataJson = if (verifyData.isEmpty()) {
                            null
                        } else {
                            // Parse errors are caught so that a malformed payload still produces a
                            // result event for JS.
                            try {
                                gson.fromJson<JsonObject>(
                                    verifyData,
                                    object : TypeToken<JsonObject?>() {}.type
                                )
                            } catch (e: Exception) {
                                logW("failed to parse json: $verifyData")
                                null
                            }
                        }
                        if (verifyDataJson == null) {
                            logW("附加验证返回的 verifyData 应该是 Json 格式")
                        }
                        // JS always receives an object. A missing or unparsable result arrives as
                        // an empty {}.
                        extraInfo.jsBridgeTrigger.triggerOnVerifyAdditionalResult(orderId, verifyDataJson ?: JsonObject())
                    }
                },
            )
        }
    }

    /**
     * Supported only when the host supplies an additional-verification interface.
     */
    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return delegate.getExtraMethodProvider()?.getVerifyAdditionalInterface() != null
    }
}

package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.bean.JsbStatus
import com.zentezo.component.cashier.jsbridge.bean.JsbTriggerDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

/**
 * 签名确认
 *
 * 新签注页面无需再调用
 */
private const val METHOD_NAME = "requestVerifySign"

/**
 * Checks only that a sign and the page URL are non-blank. When both are present it always reports
 * success, both to the caller and through a verifySignFinish event.
 */
@Deprecated("新签注页面无需再调用")
class RequestVerifySignFunction : JsBridgeFunction {
    private fun onResponseVerifySignResult(
        isSuccess: Boolean,
        extraInfo: ExtraInfo
    ) {
        val status = if (isSuccess) JsbStatus.SUCCESS else JsbStatus.FAILED
        extraInfo.jsBridgeTrigger.triggerJsEvent(
            JsbTriggerDetail.createStatusInstance(
                action = "verifySignFinish",
                status = status
            )
        )
    }

    override val methodName: String get() = METHOD_NAME

    override val permissionType: JsbPermissionType get() = JsbPermissionType.PassType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        val sign = params["sign"]
        val url = extraInfo.url

        if (sign.isNullOrBlank() || url.isBlank()) {
            JsbCallbackDetail.failed(
                callback = callback,
                errorMsg = "sign or url is blank"
            )
            return
        }

        // The bridge callback is answered before the verifySignFinish event is triggered.
        JsbCallbackDetail.success(callback = callback)

        onResponseVerifySignResult(true, extraInfo)
    }

    override fun isSupported(delegate: CashierFuncDelegate): Boolean {
        return super.isSupported(delegate)
    }
}

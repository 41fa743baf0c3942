package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

private const val METHOD_NAME = "depositGetSignUrl"

@Deprecated("新签注页面无需再调用")
class DepositGetSignUrlFunction : JsBridgeFunction {
    override fun getMethodName(): String {
        return METHOD_NAME
    }

    override fun getPermissionType(): JsbPermissionType {
        // PassType, unlike the SignType handlers here.
        return JsbPermissionType.PassType()
    }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // Always fails; params are ignored and nothing else is done.
        JsbCallbackDetail.failed(callback, "not need to call this method")
    }
}

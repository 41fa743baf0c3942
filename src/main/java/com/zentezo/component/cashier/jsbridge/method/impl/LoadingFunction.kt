/*
 * Shows a loading indicator with optional text on the page held by extraInfo.pageRef and then
 * reports success to the caller.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

/**
 * Description: 拉起 loading
 */
private const val METHOD_NAME = "loading"

class LoadingFunction : JsBridgeFunction {

    override val methodName: String
        get() = METHOD_NAME
    override val permissionType: JsbPermissionType
        get() = JsbPermissionType.SignType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        // An absent text parameter becomes an empty string for showLoading.
        val text = params["text"]
        (extraInfo.pageRef.get() as CashierView?)?.showLoading(text ?: "")
        // Success is reported even when pageRef holds no page and nothing was shown.
        JsbCallbackDetail.success(callback)
    }
}

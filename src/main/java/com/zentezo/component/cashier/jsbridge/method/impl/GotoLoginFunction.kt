/*
 * Asks the host delegate to start its login flow and tells the web page whether the host accepted
 * the request. All parameters are ignored.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 跳转登录的方法
 *
 * # 参数说明
 * 无
 *
 * # 返回值说明
 * 无
 */

internal class GotoLoginFunction : JsBridgeFunction {
    override val methodName: String
        get() {
            val map = METHOD_NAME
            return map
        }
    override val permissionType: JsbPermissionType
        get() {
            MethodTracer.i(91888)
            val map = JsbPermissionType.SignType()
            MethodTracer.o(91888)
            return map
        }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        MethodTracer.i(91889)
        // The boolean comes back synchronously; success reflects only this returned value, and no
        // login outcome is awaited here.
        val result = delegate.gotoLogin()

        if (result) {
            JsbCallbackDetail.success(callback)
        } else {
            // A false from the host is the only path to failure in this function.
            JsbCallbackDetail.failed(callback, "business error return failed")
        }
        MethodTracer.o(91889)
    }

}

private const val METHOD_NAME = "gotoLogin"

/*
 * Passes the session user from the host delegate back to the web page unchanged, replacing the
 * callback detail's parameters with it. It reads no parameters and reports success whatever the
 * host returns.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 获取 sessionUser
 *
 * # 参数说明
 * 无
 *
 * # 返回值说明
 * 由前端和收银台的业务方持有的账户信息
 */

class GetSessionUserFunction : JsBridgeFunction {
    override val methodName: String
        get() {
            val map = METHOD_NAME
            return map
        }
    override val permissionType: JsbPermissionType
        get() {
            MethodTracer.i(91873)
            val map = JsbPermissionType.SignType()
            MethodTracer.o(91873)
            return map
        }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        MethodTracer.i(91874)
        // The host is asked synchronously. The whole value is then written to the debug log, so
        // its contents appear there.
        val sessionUser = delegate.getSessionUser()
        logD("getSessionUser 获取到业务返回值 = $sessionUser")

        JsbCallbackDetail.success(
            callback,
            initBlock = { detail ->
                MethodTracer.i(91872)
                detail.replaceParams(sessionUser)
                MethodTracer.o(91872)
            }
        )
        MethodTracer.o(91874)
    }

}

private const val METHOD_NAME = "getSessionUser"

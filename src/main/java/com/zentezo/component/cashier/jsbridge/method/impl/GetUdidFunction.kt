/*
 * Answers the web page with a random UUID under the key udid. The UUID is created anew inside the
 * success init block on each call, so two calls return different values and nothing is stored. Its
 * permission type is pass type, not the sign type used by the other bridge functions here, and the
 * class is marked deprecated.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import java.util.UUID

/**
 * 获取 udid
 *
 * # 参数说明
 * 无
 *
 * # 返回值说明
 * | Key  | Type   | Required | Desc                       |
 * |------|:------:|:--------:|----------------------------|
 * |udid  | String | Yes      | 每次调用随机生成的 UUID         |
 */

@Deprecated(message = "新签注页面无需再调用")
class GetUdidFunction : JsBridgeFunction {
    override val methodName: String
        get() {
            val map = METHOD_NAME
            return map
        }
    override val permissionType: JsbPermissionType
        get() {
            MethodTracer.i(91885)
            val map = JsbPermissionType.PassType()
            MethodTracer.o(91885)
            return map
        }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        MethodTracer.i(91886)
        JsbCallbackDetail.success(
            callback,
            initBlock = { detail ->
                MethodTracer.i(91884)
                val udid = UUID.randomUUID().toString()
                detail.put("udid", udid)
                MethodTracer.o(91884)
            }
        )
        MethodTracer.o(91886)
    }

}

private const val METHOD_NAME = "getUdid"

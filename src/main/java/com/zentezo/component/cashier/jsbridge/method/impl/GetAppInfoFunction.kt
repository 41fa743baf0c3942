/*
 * Returns the host's app info to the web page. When the host's map has no deviceId key, it adds
 * the device ID from the shared cashier manager delegate. The host map is read once in invoke. The
 * copy and merge happen inside the success init block, which replaces the callback detail's
 * parameters with the result.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 获取 appInfo
 *
 * # 参数说明
 * 无
 *
 * # 返回值说明
 * 业务方提供的 appInfo，缺少 deviceId 时补充设备 ID
 */

internal class GetAppInfoFunction : JsBridgeFunction {
    override val methodName: String
        get() {
            val map = METHOD_NAME
            return map
        }
    override val permissionType: JsbPermissionType
        get() {
            MethodTracer.i(91868)
            val map = JsbPermissionType.SignType()
            MethodTracer.o(91868)
            return map
        }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        MethodTracer.i(91869)
        // The host's map is only read; the merge works on a mutable copy made in the init block.
        val appInfo: Map<String, String> = delegate.getAppInfo()

        JsbCallbackDetail.success(
            callback,
            initBlock = { detail ->
                MethodTracer.i(91867)
                val targetAppInfo = appInfo.toMutableMap()
                if (!targetAppInfo.containsKey(KEY_DEVICE_ID)) {
                    // Only a missing key is filled, so a deviceId the host supplies with an empty
                    // value is kept as given.
                    targetAppInfo[KEY_DEVICE_ID] =
                        CashierManagerDelegate.instance.deviceId
                }
                detail.replaceParams(targetAppInfo)
                MethodTracer.o(91867)
            }
        )
        MethodTracer.o(91869)
    }

}

private const val METHOD_NAME = "getAppInfo"


private const val KEY_DEVICE_ID = "deviceId"

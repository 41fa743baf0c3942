/*
 * Describes one JS bridge method: its name, the permission it needs, and an invoke that answers
 * the JS caller through the given callback.
 */
package com.zentezo.component.cashier.jsbridge.method

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType

interface JsBridgeFunction {
    val methodName: String
    val permissionType: JsbPermissionType
    /**
     * 调用此方法
     * @param params 参数
     * @param callback 回调
     */
    fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo,
    )

    /**
     * By default every method counts as supported; implementations that rely on optional delegate
     * providers override this.
     */
    fun isSupported(delegate: CashierFuncDelegate):Boolean{
        return true
    }
}

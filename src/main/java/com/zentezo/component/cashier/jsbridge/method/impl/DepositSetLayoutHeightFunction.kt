/*
 * Lets the web page set the height of the hosting cashier view. It reads the height and an
 * optional percent flag and resolves the page through a reference in the extra info. It reports
 * success only when the view still exists, the height parses and the view's setLayoutHeight
 * returns true.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 设置签约页面高度方法
 *
 * # 参数说明
 * | Key                  | Type   | Required | Desc                       |
 * |----------------------|:------:|:--------:|----------------------------|
 * | height               | Int    | Yes      | 签约页面高度                      |
 * | percentOfScreenWidth | Bool   | No       | 传入的高度是否是屏幕宽度的百分比，true 为是，false 为否，默认 false|
 *
 * # 返回值说明
 * 无返回值
 */

class DepositSetLayoutHeightFunction : JsBridgeFunction {
    override val methodName: String
        get() {
            val map = METHOD_NAME
            return map
        }
    override val permissionType: JsbPermissionType
        get() {
            MethodTracer.i(91863)
            val map = JsbPermissionType.SignType()
            MethodTracer.o(91863)
            return map
        }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        MethodTracer.i(91864)
        // The reference can be empty, which gives null here; a page object that is not a
        // CashierView would throw a cast exception instead.
        val cashierView = extraInfo.pageRef.get() as CashierView?

        val percentOfScreenWidth =
            params["percentOfScreenWidth"]?.toBoolean() ?: false
        // The height must be a whole number: "300" parses, while "300.5" or "" gives null and
        // leads to the failure reply.
        val height =
            params["height"]?.toIntOrNull()

        // Short-circuit order means setLayoutHeight runs only with a live view and a parsed
        // height. percentOfScreenWidth is true only for the text "true" in any letter case; "1" or
        // a missing key gives false.
        if (cashierView != null && height != null && cashierView.setLayoutHeight(
                height,
                percentOfScreenWidth
            )
        ) {
            JsbCallbackDetail.success(callback)
        } else {
            // One message covers every failure, so the page cannot tell a bad height from a
            // missing view or a refused resize.
            JsbCallbackDetail.failed(callback, "param error or view error")
        }
        MethodTracer.o(91864)
    }

}

private const val METHOD_NAME = "depositSetLayoutHeight"

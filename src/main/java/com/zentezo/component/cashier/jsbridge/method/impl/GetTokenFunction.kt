/*
 * Fetches a login token from the host for the page's URL and hands it to the web page under the
 * key token. The host answers through a callback, so the reply to the page is sent from inside
 * that lambda, not from invoke itself. needRefresh defaults to true. A null or blank token becomes
 * a failure instead of an empty success.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.utils.getBoolean
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 获取 登录信息的方法
 *
 * # 参数说明
 * | Key             | Type   | Required | Desc                       |
 * |-----------------|:------:|:--------:|----------------------------|
 * | needRefresh     | Bool   | No       | 是否强制刷新登录信息，默认 true    |
 *
 * # 返回值说明
 * | Key             | Type   | Required | Desc                |
 * |-----------------|:------:|:--------:|---------------------|
 * | token           | String | Yes      | 登录信息             |
 */

class GetTokenFunction : JsBridgeFunction {
    override val methodName: String
        get() {
            val map = METHOD_NAME
            return map
        }
    override val permissionType: JsbPermissionType
        get() {
            MethodTracer.i(91880)
            val map = JsbPermissionType.SignType()
            MethodTracer.o(91880)
            return map
        }

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        MethodTracer.i(91881)
        // When the needRefresh key is absent, the default true applies, so the host is asked to
        // refresh unless the page says otherwise.
        val needRefresh = params.getBoolean("needRefresh", defaultValue = true)
        // invoke does not wait for the token; the page hears back only when the host calls this
        // lambda.
        delegate.getToken(extraInfo.url, needRefresh) { token ->
            MethodTracer.i(91879)
            logD("getToken 获取到业务返回值 = $token")

            // isNullOrBlank treats null, "" and "   " alike, so a whitespace-only token also
            // fails.
            if (token.isNullOrBlank()) {
                JsbCallbackDetail.failed(callback, "token is null or empty")
            } else {
                // The token is added as one key instead of replacing the parameters, unlike the
                // app info and session user replies.
                JsbCallbackDetail.success(
                    callback,
                    initBlock = { detail ->
                        MethodTracer.i(91877)
                        detail.put("token", token)
                        MethodTracer.o(91877)
                    }
                )
            }
            MethodTracer.o(91879)
        }
        MethodTracer.o(91881)
    }

}

private const val METHOD_NAME = "getToken"

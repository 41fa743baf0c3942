/*
 * Routes the queried verification state. State 1 shows a toast and stops, state 2 reports
 * completion at once, and every other value starts face verification, whose result goes to
 * RealNameVerifyCallback.
 */
package com.zentezo.hy.common.pay

import android.content.Context
import app.verify.data.AuthenticationResult
import com.zentezo.component.cashier.interfaces.OnRealNameAuthResult
import com.zentezo.hy.common.common.user.manager.VerifyManager
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.commonbusiness.R
import ui.util.NetworkErrorUtils

/**
 * 实名认证状态处理监听器
 */
class RealNameVerifyListener(private val callback: OnRealNameAuthResult, private val context: Context) : IVerifyStateListener {
    override fun onState(result: AuthenticationResult) {
        when (result.state) {
            // 认证中
            1 -> {
                NetworkErrorUtils.showShortToastMessage(context, context.getString(R.string.common_cashier_call_back_authorizing_toast))
            }
            // 认证通过
            2 -> {
                callback.onRealNameAuthFinish()
            }
            // 待刷脸状态
            else -> {
                // The same result listener is handed on, so completion is reported only if face
                // verification itself returns state 2. An empty string is passed as the second
                // argument.
                VerifyManager.getInstance().startFaceVerify(context, "", RealNameVerifyCallback(callback))
            }
        }
    }
}

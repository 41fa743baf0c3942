/*
 * Wraps the cashier's result listener for the face-verification step. It reports completion only
 * when the returned state is 2; any other state produces no callback at all.
 */
package com.zentezo.hy.common.pay

import com.zentezo.component.cashier.interfaces.OnRealNameAuthResult
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import app.verify.data.AuthenticationResult

/**
 * 实名认证回调处理监听器
 */
class RealNameVerifyCallback(private val callback: OnRealNameAuthResult) : IVerifyStateListener {
    override fun onState(result: AuthenticationResult) {
        // 2 为认证通过
        if (result.state == 2)
            callback.onRealNameAuthFinish()
    }
}

/*
 * Starts real-name verification for the cashier by querying the current verify state. The answer
 * goes to RealNameVerifyListener, which later calls back the given result listener.
 */
package com.zentezo.hy.common.pay

import android.content.Context
import com.zentezo.component.cashier.interfaces.OnRealNameAuthResult
import com.zentezo.component.cashier.interfaces.RealNameAuthInterface
import com.zentezo.hy.common.common.user.manager.VerifyManager

class RealNameAuthProvider : RealNameAuthInterface {

    override fun requestRealNameAuth(context: Context, resultCallback: OnRealNameAuthResult) {
        VerifyManager.getInstance().queryVerifyState(RealNameVerifyListener(resultCallback, context))
    }
}

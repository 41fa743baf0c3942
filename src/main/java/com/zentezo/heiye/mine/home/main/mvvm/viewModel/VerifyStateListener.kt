/*
 * Implements IVerifyStateListener with an empty onState, so verification results are received and
 * then dropped.
 */
package com.zentezo.heiye.mine.home.main.mvvm.viewModel

import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import app.verify.data.AuthenticationResult

class VerifyStateListener : IVerifyStateListener {
    override fun onState(result: AuthenticationResult) {
        // 结果无需处理
    }
}

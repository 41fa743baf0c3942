/*
 * Passes each verify-state result it receives straight to AuthManager.dispatchVerifyResult,
 * without filtering or changing it.
 */
package com.dorvinia.cylavik.authentication

import auth.manager.AuthManager
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import app.verify.data.AuthenticationResult

class ForwardStateListener : IVerifyStateListener {
    override fun onState(result: AuthenticationResult) {
        AuthManager.dispatchVerifyResult(result = result)
    }
}

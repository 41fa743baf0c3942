/*
 * Copies AuthManager.extraInfo into the result's transactionId before dispatching, so results from
 * the plain state fetch in onEndAuthProcess carry the id stored by faceVerify or
 * faceIdentityVerify.
 */
package com.dorvinia.cylavik.authentication

import auth.manager.AuthManager
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import app.verify.data.AuthenticationResult

internal class ProviderStateForwarder(private val manager: AuthManager) : IVerifyStateListener {
    override fun onState(result: AuthenticationResult) {
        result.transactionId = manager.extraInfo
        manager.dispatchVerifyResult(result = result)
    }
}

/*
 * Forwards a fetched verify-state result unchanged to the given AuthManager's
 * dispatchVerifyResult; onEndAuthProcess uses it after an auth process that ended with a token or
 * with verified set.
 */
package com.dorvinia.cylavik.authentication

import auth.manager.AuthManager
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import app.verify.data.AuthenticationResult

internal class ManagerStateForwarder(private val manager: AuthManager) :
    IVerifyStateListener {
    override fun onState(result: AuthenticationResult) {
        manager.dispatchVerifyResult(result = result)
    }
}

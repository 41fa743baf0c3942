/*
 * Routes the state fetched for a secondary verify to the next step. States 0 and 3 open
 * BelreDexActivity plainly, and state 1 dispatches the result. State 2 marks an auth process as
 * running and opens BelreDexActivity with the identity's name, type and number, but only when an
 * identity with idType 1 is present; otherwise it dispatches the result.
 */
package com.dorvinia.cylavik.authentication

import android.content.Context
import auth.manager.AuthManager
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.authentication.ui.activity.BelreDexActivity
import app.verify.data.AuthenticationResult

class SecondaryStateNavigator(private val context: Context) :
    IVerifyStateListener {

    override fun onState(result: AuthenticationResult) {
        // States outside 0 to 3 are ignored, so no result is dispatched and no page opens for
        // them.
        when (result.state) {
            0 -> {
                BelreDexActivity.start(context)
            }
            1 -> {
                AuthManager.dispatchVerifyResult(result)
            }
            2 -> {
                // start auth page
                val identity = result.identity
                if (identity != null && identity.idType == 1) {
                    AuthManager.authProcessing = true
                    BelreDexActivity.start(
                        context,
                        identity.name,
                        identity.idType,
                        identity.idNumber
                    )
                } else {
                    AuthManager.dispatchVerifyResult(result)
                }
            }
            3 -> {
                BelreDexActivity.start(context)
            }
            else -> {
                //no-op
            }
        }
    }
}

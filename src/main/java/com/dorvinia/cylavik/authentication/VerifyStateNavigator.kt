/*
 * Routes the state fetched by faceVerify to the next step. States 0 and 3 open BelreDexActivity,
 * and state 1 dispatches the result. State 2 marks an auth process as running and opens
 * AliPayAuthActivity, which onEndAuthProcess later follows up through its authProcessing branch.
 */
package com.dorvinia.cylavik.authentication

import android.content.Context
import auth.manager.AuthManager
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.authentication.ui.activity.AliPayAuthActivity
import com.dorvinia.cylavik.authentication.ui.activity.BelreDexActivity
import app.verify.data.AuthenticationResult

internal class VerifyStateNavigator(private val context: Context) :
    IVerifyStateListener {

    override fun onState(result: AuthenticationResult) {
        when (result.state) {
            0 -> {
                BelreDexActivity.start(context)
            }
            1 -> {
                AuthManager.dispatchVerifyResult(result)
            }
            2 -> {
                AuthManager.authProcessing = true
                // start alipay
                result.identity?.let {
                    AuthManager.identity = it
                }
                AliPayAuthActivity.launch(context)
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

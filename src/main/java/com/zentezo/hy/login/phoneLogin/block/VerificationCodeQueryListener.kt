/*
 * Receives the outcome of a verification-code query from LoginVerificationHelper. A non-empty code
 * is written into the owning block's input box, while failures are only logged.
 */
package com.zentezo.hy.login.phoneLogin.block

import android.text.TextUtils
import com.zentezo.hy.login.phoneLogin.helper.LoginVerificationHelper
import com.dorvinia.cylavik.lzlogan.Logz

class VerificationCodeQueryListener(private val block: VerificationCodeLoginBlock) : LoginVerificationHelper.QueryVerificationListener {

    override fun onQueryVerificationSuccess(verificationCode: String) {
        // An empty code leaves the input box untouched.
        if (!TextUtils.isEmpty(verificationCode)) {
            Logz.tag("LoginVerificationHelper").d("get verification code")

            block.binding.layoutVerificationCode.verificationCodeInput.setContent(verificationCode)
        }
    }

    override fun onQueryVerificationFailed(code: Int, message: String?) {
        Logz.tag("LoginVerificationHelper").d("verification code query failed: $code, $message")
    }
}

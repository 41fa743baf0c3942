/*
 * Runs a one-tap phone login in stages: it requests the device gender, pre-fetches a carrier
 * token, requests login, then passes the returned process id, token and auth code to either an
 * identity case or a virtual identity case. The loginType field, set by startNormalLogin (0) or
 * startFastLogin (1), chooses that last step when the login reply arrives. Results reach the
 * caller through OneLoginProcessCallBack, but the virtual path reports only to subclasses of
 * OneLoginProcessCallBackAdapter.
 */
package com.zentezo.hy.login.oneLogin.helper

import androidx.lifecycle.LifecycleOwner
import app.onelogin.OneLoginHandler
import loginresult.LoginResult
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.common.common.login.utils.OneLoginResultListener
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
import com.zentezo.hy.login.mainPage.mvvm.vm.DeviceGenderViewModel
import com.zalnera.login.beans.AccountVirtualLoginInfo
import com.zalnera.login.onelogin.cases.OneLoginIdentityCase
import com.zalnera.login.onelogin.cases.OneLoginVirtualIdentityCase
import com.dorvinia.cylavik.lzlogan.Logz
import loginstats.LoginStatsReporter
import org.json.JSONObject

class OneLoginBusinessHelper {

    /**
     * Created on the first identity login and kept for later ones; each login installs a fresh
     * callback on it before starting.
     */
    private var identityCase: OneLoginIdentityCase? = null
    private var genderViewModel: DeviceGenderViewModel? = null
    /**
     * Read only when the login reply arrives, so it holds the value from the most recent start
     * call; 0 selects the identity case, anything else the virtual one.
     */
    private var loginType = 0
    /**
     * Same create-once reuse as identityCase, used when loginType is not 0.
     */
    private var virtualIdentityCase: OneLoginVirtualIdentityCase? = null

    /**
     * Each call returns a new helper with its own cases, view model and loginType.
     */
    companion object {
        fun createInstance(): OneLoginBusinessHelper {
            return OneLoginBusinessHelper()
        }
    }

    /**
     * onPhoneNumberResult can fire twice in one attempt: once when the token validates and once
     * from the login listener.
     */
    interface OneLoginProcessCallBack {
        fun onTokenFail()
        fun onAccountBan(accountVirtualLoginInfo: AccountVirtualLoginInfo)
        fun onAccountCancellation(tips: String, token: String)
        fun onLoginFail(errorCode: String, msg: String)
        fun onAccountNeedRegister(authCode: String)
        fun onException()
        fun onLoginSuccess(sessionUserInfo: LoginResult)
        fun onPhoneNumberResult(phoneNumber: String)
    }

    /**
     * Every interface method except onException gets an empty body, so a subclass must still
     * implement onException plus the two virtual-login methods.
     */
    abstract class OneLoginProcessCallBackAdapter : OneLoginProcessCallBack {

        override fun onTokenFail() {
        }

        override fun onAccountBan(accountVirtualLoginInfo: AccountVirtualLoginInfo) {
        }

        override fun onAccountCancellation(tips: String, token: String) {
        }

        override fun onLoginFail(errorCode: String, msg: String) {

        }

        override fun onAccountNeedRegister(authCode: String) {
        }

        override fun onLoginSuccess(sessionUserInfo: LoginResult) {

        }

        override fun onPhoneNumberResult(phoneNumber: String) {
        }

        abstract fun onVirtualLoginFail(msg: String)
        abstract fun onVirtualLoginSuccess(value: String)
    }


    /**
     * Stores loginType before the asynchronous gender request, so the value is already set when
     * the later login reply is handled.
     */
    private fun requestGenderThenLogin(
        loginType: Int, owner: LifecycleOwner, back: OneLoginProcessCallBack
    ) {
        this.loginType = loginType
        if (genderViewModel == null)
            genderViewModel = DeviceGenderViewModel()
        // The gender lambda hands this helper to onGenderResult, which reads its loginType and
        // calls its login methods.
        genderViewModel!!.requestGender(HostService.service.giuid, owner) { gender ->
            onGenderResult(
                back, this, gender
            )
        }
    }

    /**
     * Forwards each identity-case outcome to the matching caller callback; onToNormalLoginPage is
     * reported as onAccountCancellation with its tips and token.
     */
    private fun loginWithIdentity(
        back: OneLoginProcessCallBack,
        processId: String,
        token: String,
        authCode: String
    ) {
        identityCase ?: apply {
            identityCase = OneLoginIdentityCase()
        }
        identityCase?.setCallback(object : OneLoginIdentityCase.OneLoginIdentityCaseCallback {
            override fun onAccountBan(accountVirtualLoginInfo: AccountVirtualLoginInfo?) {
                // A ban with null info is dropped and reaches no caller callback.
                accountVirtualLoginInfo?.let { accountVirtualLoginInfo ->
                    back.onAccountBan(accountVirtualLoginInfo)
                }
            }

            override fun onAccountNeedRegister(authCode: String) {
                back.onAccountNeedRegister(authCode)
            }

            override fun onException() {
                back.onException()
            }

            override fun onLoginSuccess(sessionUserInfo: LoginResult) {
                back.onLoginSuccess(sessionUserInfo)
            }

            override fun onToNormalLoginPage(tips: String, token: String) {
                back.onAccountCancellation(tips, token)
            }
        })

        identityCase?.startLogin(
            processId, token, authCode
        )
    }

    fun startNormalLogin(
        owner: LifecycleOwner,
        back: OneLoginProcessCallBack
    ) {
        requestGenderThenLogin(0, owner, back)
    }

    fun startFastLogin(
        owner: LifecycleOwner,
        back: OneLoginProcessCallBack
    ) {
        requestGenderThenLogin(1, owner, back)
    }

    /**
     * A callback that does not extend OneLoginProcessCallBackAdapter gets nothing from this path,
     * not even onException.
     */
    private fun loginWithVirtualIdentity(
        back: OneLoginProcessCallBack,
        processId: String,
        token: String,
        authCode: String
    ) {
        virtualIdentityCase ?: apply {
            virtualIdentityCase = OneLoginVirtualIdentityCase()
        }

        virtualIdentityCase?.setCallback(object : OneLoginVirtualIdentityCase.OneLoginIdentityCaseCallback {
            override fun onException() {
                Logz.tag("OneLoginBusinessHelper").d("exception")
                if (back is OneLoginProcessCallBackAdapter) {
                    back.onException()
                }
            }

            override fun onVirtualLoginFail(msg: String?) {
                Logz.tag("OneLoginBusinessHelper").d("fail msg=$msg")
                if (back is OneLoginProcessCallBackAdapter) {
                    back.onVirtualLoginFail(msg!!)
                }
            }

            override fun onVirtualLoginSuccess(value: String?) {
                if (back is OneLoginProcessCallBackAdapter) {
                    back.onVirtualLoginSuccess(value!!)
                }
            }
        })

        virtualIdentityCase?.startLogin(
            processId, token, authCode
        )
    }

    private fun onGenderResult(
        back: OneLoginProcessCallBack, helper: OneLoginBusinessHelper, gender: Int
    ) {
        //预取号
        OneLoginHandler.getInstance().preGetToken3(object : OneLoginTokenListener {
            override fun onTokenFail() {
                back.onTokenFail()
            }

            override fun onTokenValidate(phoneNumber: String, loginHandler: OneLoginHandler) {
                back.onPhoneNumberResult(phoneNumber)
                loginHandler.requestLogin(object : OneLoginResultListener {
                    override fun onLoginFail(errorCode: String, msg: String) {
                        back.onLoginFail(errorCode, msg)
                    }

                    override fun onLoginSuccess(result: JSONObject) {
                        try {
                            LoginStatsReporter.reportLoginSuccess()
                            // optString yields an empty string for a missing key, so processId and
                            // token are empty rather than null; authCode likewise stays empty
                            // without an authcode field.
                            val processId = result.optString("process_id")
                            val token = result.optString("token")
                            var authCode = ""
                            if (result.has("authcode")) {
                                authCode = result.optString("authcode")
                            }
                            // For example, startFastLogin stored 1, so the reply goes to
                            // loginWithVirtualIdentity.
                            if (helper.loginType == 0) {
                                helper.loginWithIdentity(back, processId, token, authCode)
                            } else {
                                helper.loginWithVirtualIdentity(back, processId, token, authCode)
                            }
                        } catch (e: Exception) {
                            // An exception here is only printed, and the caller receives no
                            // callback for this attempt.
                            e.printStackTrace()
                        }
                    }

                    // Reports the number this callback delivers
                    override fun onPhoneNumber(phoneNum: String) {
                        back.onPhoneNumberResult(phoneNum)
                    }
                })
            }
        })
    }
}

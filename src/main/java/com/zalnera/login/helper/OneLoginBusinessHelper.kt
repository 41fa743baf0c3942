/*
 * Runs the one-tap login flow, which first asks for the device gender and, once that result
 * arrives, registers a token listener on the shared OneLoginHandler. A valid token reports the
 * phone number and starts the handler's login. A successful login passes its process id, token and
 * auth code to OneLoginIdentityCase, whose outcome is forwarded to the caller's
 * OneLoginProcessCallBack. The view model and the identity case are created lazily and kept for
 * the life of each helper instance.
 */
package com.zalnera.login.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zalnera.login.beans.PPSessionUserInfo
import com.zalnera.login.statistics.LoginStatistics
import com.zalnera.login.fragments.models.DeviceGenderViewModel
import com.zalnera.login.onelogin.cases.OneLoginIdentityCase
import com.dorvinia.cylavik.common.base.utils.ModuleServiceUtil
import app.onelogin.OneLoginHandler
import com.dorvinia.cylavik.commonbusiness.base.utils.oneloginutil.OneLoginResultListener
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
import org.json.JSONObject

class OneLoginBusinessHelper private constructor() {

    private var identityCase : OneLoginIdentityCase? = null

    private var deviceGenderViewModel : DeviceGenderViewModel? = null

    companion object{
        /**
         * Each call returns a new helper, so the cached view model and identity case are not
         * shared between callers.
         */
        fun createInstance() : OneLoginBusinessHelper {
            return OneLoginBusinessHelper()
        }
    }

    fun startOneLoginOrRegister(owner: LifecycleOwner, callBack: OneLoginProcessCallBack) {
        //业务逻辑--》获取性别---》设置监听-->一键登陆流程
        if(deviceGenderViewModel == null) {
            deviceGenderViewModel = DeviceGenderViewModel()
        }
        deviceGenderViewModel!!.requestGender(ModuleServiceUtil.HostService.module.giuid,owner,object : Observer<Int> {
            // The gender value is not read; its arrival, whether a known value or GENDER_UNKNOWN,
            // only gates the login setup.
            override fun onChanged(t: Int) {
                OneLoginHandler.getInstance().setTokenListener(object : OneLoginTokenListener {
                    override fun onTokenValidate(phoneNumber: String, loginHandler: OneLoginHandler) {
                        // The phone number is reported here and again if the login listener's
                        // onPhoneNumber fires, so the callback may receive it twice.
                        callBack.onPhoneNumberResult(phoneNumber)
                        loginHandler.startLogin(object : OneLoginResultListener {
                            override fun onLoginSuccess(result: JSONObject) {
                                try {
                                    LoginStatistics.recordOneLoginSuccess()
                                    // optString gives an empty string for a missing key, so
                                    // processId and token are empty rather than null, and authCode
                                    // likewise stays empty when authcode is absent.
                                    val processId = result.optString("process_id")
                                    val token = result.optString("token")
                                    var authCode = ""
                                    if (result.has("authcode")) {
                                        authCode = result.optString("authcode")
                                    }
                                    if (identityCase == null) {
                                        identityCase = OneLoginIdentityCase()
                                    }
                                    // The callback is set before login so that the identity case's
                                    // result reaches callBack.
                                    identityCase?.setCallback(object : OneLoginIdentityCase.OneLoginIdentityCaseCallback{

                                        override fun onLoginSuccess(sessionUserInfo: PPSessionUserInfo) {
                                            callBack.onLoginSuccess(sessionUserInfo)
                                        }

                                        override fun onAccountNeedRegister(authCode: String) {
                                            callBack.onAccountNeedRegister(authCode)
                                        }

                                        // Nothing is forwarded to callBack for this outcome.
                                        override fun onToNormalLoginPage() {
                                        }

                                        override fun onException() {
                                            callBack.onException()
                                        }

                                    })

                                    identityCase?.login(processId, token, authCode)

                                } catch (e: Exception) {
                                    // A failure here is only printed, and callBack hears nothing,
                                    // not even onException.
                                    e.printStackTrace()
                                }
                            }

                            override fun onLoginFail(errorCode: String, msg: String) {
                                callBack.onLoginFail(errorCode, msg)
                            }

                            override fun onPhoneNumber(phoneNum: String) {
                                callBack.onPhoneNumberResult(phoneNum)
                            }
                        });
                    }

                    override fun onTokenFail() {
                        callBack.onTokenFail()
                    }

                })
            }
        })
    }

    interface OneLoginProcessCallBack {

        /**
         * 拉消息失败(预预取号，预取号失败)
         */
        fun onTokenFail();

        /**
         * 一键登陆拉取手机号结果
         */
        fun onPhoneNumberResult(phoneNumber : String);


        /**
         * Receives the error code and message from the login handler unchanged.
         */
        fun onLoginFail(errorCode: String, msg: String);

        /**
         * Called when the identity case reports that the account has to be registered, with the
         * auth code it supplies.
         */
        fun onAccountNeedRegister(authCode: String);

        /**
         * Raised only from the identity case's onException, not for the exception caught while
         * reading the login result.
         */
        fun onException();

        fun onLoginSuccess(sessionUserInfo: PPSessionUserInfo)
    }

}

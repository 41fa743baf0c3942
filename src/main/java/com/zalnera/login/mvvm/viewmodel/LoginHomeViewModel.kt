/*
 * Drives phone-number login by checking input, asking LoginHomeRepository for an SMS code, running
 * a resend countdown, then trading the SMS code for an auth code and a login response whose result
 * is routed to LiveData. The timer starts only from the send-success callback. Its Disposable is
 * the one piece of state kept between calls; it is cancelled before each restart and in onCleared.
 * login opens a loading state that each exit path must close, then branches on the server rcode: 0
 * authorizes, 3 asks for registration, 4 may open the deactivated-account page, and any other code
 * counts as failure.
 */
package com.zalnera.login.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zalnera.common.manager.PreferenceLoginRespositoryImpl
import com.zentezo.hy.common.mvvm.model.SingleResult
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.login.R
import com.zalnera.login.bean.LoginUserDestoryInfo
import com.zalnera.login.beans.PPSessionUserInfo
import com.zalnera.login.mvvm.repository.LoginHomeRepository
import com.zalnera.login.report.SendCodeReporter
import com.zalnera.login.statistics.LoginStatistics
import com.zalnera.login.utils.AuthorizeDipatcher
import com.dorvinia.lizhi.lzauthorize.utils.PhoneCheckUtils
import com.dorvinia.cylavik.common.base.models.account.LoginStateStore
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.ResUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LoginHomeViewModel : BaseV2ViewModel() {
    private val tag = "LoginHomeViewModel"

    /**
     * 短信验证码模板ID
     */
    private val smsTemplateId = "YOUR_SMS_TEMPLATE_ID"

    /**
     * 请求短信验证码结果
     */
    val mSmsCodeSendResultLiveData = MutableLiveData<Boolean>()

    /**
     * 短信登陆后需要注册时，跳转到注册页面
     */
    val pageToRegisterLiveData = MutableLiveData<String>()

    /**
     * 账号注销态页面跳转，携带注销提示和token
     */
    val pageToDestoryLiveData= MutableLiveData<LoginUserDestoryInfo>()

    /**
     * 短信登陆成功后，返回用户会话信息
     */
    val loginSuccessResultLiveData = MutableLiveData<PPSessionUserInfo>()

    /**
     * Created on first access to loginHomeRepository, so a ViewModel that never sends or logs in
     * never builds the repository; every later access returns the same instance.
     */
    private val loginHomeRepositoryLazy = lazy {
        LoginHomeRepository()
    }

    private val loginHomeRepository get() = loginHomeRepositoryLazy.value

    /**
     * 发送验证码倒计时时间秒
     */
    private val smsTimeSeconds = 60

    /**
     * 短息发送倒计时
     */
    val mSmsCodeTimerLiveData = MutableLiveData<SingleResult<String>>()

    /**
     * Holds the subscription of the running countdown. onSubscribe sets it, and stopSmsTimer
     * cancels it. It is the only link between a started timer and the code that stops it.
     */
    private var disposable: Disposable? = null

    private fun startSmsTimer() {
        // Cancels any countdown still running, so a resend does not leave two timers posting
        // interleaved values to mSmsCodeTimerLiveData.
        stopSmsTimer()
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .f((smsTimeSeconds + 1).toLong())
            .v {
                // Turns the tick index into remaining seconds: tick 0 gives 60 and tick 60 gives
                // 0.
                smsTimeSeconds - it
            }
            .c(Schedulers.b())
            .a(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // A positive count posts false with the number plus the countdown tip, so the
                // button stays locked. Zero posts true, which unlocks it.
                fun onCountdown(counts: Long) {
                    if (counts > 0) {
                        mSmsCodeTimerLiveData.postValue(
                            SingleResult(
                                false,
                                counts.toString() + ResUtil.getString(R.string.login_sms_count_tip)
                            )
                        )
                    } else {
                        mSmsCodeTimerLiveData.postValue(
                            SingleResult(
                                true,
                                ResUtil.getString(R.string.login_sms_count_tip).toString()
                            )
                        )
                    }
                }

                // Replaces the last countdown text with the re-get label once the sequence ends.
                override fun onComplete() {
                    stopSmsTimer()
                    mSmsCodeTimerLiveData.postValue(
                        SingleResult(
                            true,
                            ResUtil.getString(R.string.login_sms_reget).toString()
                        )
                    )
                }

                override fun onNext(value: Long) {
                    onCountdown(value)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun stopSmsTimer() {
        // If the subscription is null or already disposed, takeIf yields null and the safe call
        // does nothing, so calling this repeatedly is harmless.
        disposable?.takeIf { !it.isDisposed }.run { this?.dispose() }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it does not keep posting after the ViewModel is cleared.
        stopSmsTimer()
    }

    /**
     * Remembers the last number a code was requested for, so a second request for the same number
     * is counted as a resend.
     */
    private var lastPhoneNum = ""
    /**
     * 发送验证码
     * 1.校验手机号是否合法
     * 2.去请求sdk获取验证码
     * 3.面向用户提示，发送验证码成功，倒计时button更新
     */
    fun sendVerificationCode(phoneNum: String): Boolean {
        // A whitespace-only number is rejected here as empty. login only checks for zero length.
        if (phoneNum.isBlank()) {
            showToast(ResUtil.getString(R.string.login_phone_empty_toast))
            return false
        }
        if (!PhoneCheckUtils.isValidPhoneNumber(phoneNum)) {
            showToast(ResUtil.getString(R.string.login_phone_invald_toast))
            return false
        }
        // Example: sending to the same number twice logs onSendSmsCode and then onResendSmsCode.
        // Switching to another number logs a fresh send again.
        if (!TextUtils.isEmpty(lastPhoneNum) && lastPhoneNum == phoneNum) {
            LoginStatistics.onResendSmsCode(phoneNum)
        } else {
            LoginStatistics.onSendSmsCode(phoneNum)
        }
        lastPhoneNum = phoneNum
        // Results come back through the callback block, not the return value. The true returned
        // below only means the request was issued.
        loginHomeRepository.requestSmsCode(phoneNum, smsTemplateId) {
            onSendCodeSuccess {
                Logz.tag(tag).i("sendCode get authCode complete")
                startSmsTimer()
                mSmsCodeSendResultLiveData.postValue(true)
                // On success 0 is reported as the result code; the fail branch reports the server
                // code instead.
                SendCodeReporter.reportResult(phoneNum, 0)
            }
            onSendCodeFail { code: Int, message: String? ->
                showToast("${message}(code:${code})")
                mSmsCodeSendResultLiveData.postValue(false)
                SendCodeReporter.reportResult(phoneNum, code)
            }
        }
        return true
    }

    /**
     * 进行登陆操作
     *
     */
    fun login(phoneNum: String, code: String) {
        if (phoneNum.isEmpty()) {
            showToast(ResUtil.getString(R.string.login_phone_empty_toast))
            return
        }
        if (code.isEmpty()) {
            showToast(ResUtil.getString(R.string.login_phone_code_toast))
            return
        }
        // Closed by onAuthFail, by a missing auth code or by the trailing block of launchRequest.
        showLoading("")
        LoginStatistics.onLoginClick()
        loginHomeRepository.requestAuthCode(phoneNum, code) {
            onAuthSuccess { authCode, authInfo ->
                Logz.tag(tag).i("login get authCode complete")
                LoginStatistics.postEvent(
                    AppContextHolder.getContext(),
                    "EVENT_ACCOUNT_LOGIN_VERIFYCODE_RESULT",
                    1, "0"
                )               //本地登录sdk成功
                // Without an auth code launchRequest never runs, so its trailing block cannot
                // close the loading state; it is closed here instead.
                if (authCode == null) {
                    stopLoading()
                }
                authCode?.let {
                    Logz.tag(tag).i("login requestLoginPhone now")
                    // The first lambda handles the response. The final trailing block calls
                    // stopLoading, so the loading state closes once the request finishes.
                    launchRequest(loginHomeRepository.requestLoginPhone(it), { rsp ->
                        if (rsp.hasPrompt() && (rsp.rcode == 0 || rsp.rcode == 3 ||
                                (rsp.rcode == 4 && rsp.hasUserDestoryTip() && rsp.hasUserDestoryToken()))) {
                            // Together with the branches below, any prompt is shown exactly once
                            // per response. It is shown here for 0, 3 and complete rcode-4
                            // responses, and in the else branches for the rest.
                            PromptUtil.getInstance().showPrompt(rsp.prompt)
                        }
                        Logz.tag(tag).i("login requestLoginPhone response rcode=${rsp.rcode}")

                        when (rsp.rcode) {
                            0 -> {
                                LoginStatistics.onLoginResult(loginSuccessStatus, "phone")        //服务端断登录成功
                                LoginStatistics.onLoginClickResult(loginSuccessStatus)                               //点击登录
                                val session = rsp.session
                                Logz.i("login successfully,query info now")
                                Logz.d(
                                    "query auth userinfo now! lizhiId: %s",
                                    ""
                                )
                                // The session is authorized with or without a user object,
                                // depending on whether the response carries one.
                                if (rsp.hasUser()) {
                                    authorize(PPSessionUserInfo.fromPPUserPlus(session, rsp.user))
                                } else {
                                    authorize(PPSessionUserInfo.fromPPUserPlus(session, null))
                                }
                                // The stored phone-bound flag is only overwritten when the
                                // response has that field, so an older value survives otherwise.
                                rsp.takeIf { it.hasIsPhoneBound() }
                                    ?.let { PreferenceLoginRespositoryImpl.getInstance().setPhoneBound(it.isPhoneBound) }
                                // Marks the account as logged in only on rcode 0. No other branch
                                // changes the login state.
                                LoginStateStore.setLoginState(1)
                            }

                            3 -> {
                                // Posts the auth code, not the phone number, so the registration
                                // page receives the credential that just passed SMS verification.
                                pageToRegisterLiveData.postValue(it)                           //跳转注册页面
                                LoginStatistics.onLoginClickResult(loginSuccessStatus)
                            }
                            4->{//账号处于注销态
                                // The deactivated-account page opens only when both the tip and
                                // the token are present. Otherwise rcode 4 is recorded as a failed
                                // login.
                                if(rsp.hasUserDestoryTip()&&rsp.hasUserDestoryToken()){
                                    var data = LoginUserDestoryInfo().apply {
                                        setDestroyTip(rsp.userDestoryTip)
                                        setDestroyToken(rsp.userDestoryToken)
                                    }
                                    //页面跳转
                                    pageToDestoryLiveData.postValue(data)
                                }else{
                                    LoginStatistics.onLoginResult(loginFailStatus, "phone")
                                    LoginStatistics.onLoginClickResult(loginFailStatus)
                                    if (rsp.hasPrompt()) {
                                        PromptUtil.getInstance().showPrompt(rsp.prompt)
                                    }
                                }
                            }
                            else -> {
                                LoginStatistics.onLoginResult(loginFailStatus, "phone")
                                LoginStatistics.onLoginClickResult(loginFailStatus)
                                if (rsp.hasPrompt()) {
                                    PromptUtil.getInstance().showPrompt(rsp.prompt)
                                }
                            }
                        }
                    }, {
                    }) {
                        stopLoading()
                    }
                }
            }
            // Closes the loading state itself, because no launchRequest was started on this path.
            onAuthFail { errorCode: Int, errorMessage: String? ->
                stopLoading()
                showToast("${errorMessage}:${errorCode}")
            }
        }
    }

    /**
     * 登录成功后分发授权结果
     */
    private fun authorize(account: PPSessionUserInfo) {
        // The LiveData is posted only from the dispatcher's callback, so observers hear about
        // success through that callback rather than directly from login.
        AuthorizeDipatcher.dispatch(account) {
            loginSuccessResultLiveData.postValue(account)
        }
    }

    /**
     * These are the status values passed to LoginStatistics. 1 marks rcode 0 and 3 as success, and
     * 0 marks every failure branch.
     */
    private val loginSuccessStatus = 1                                      //登录成功
    private val loginFailStatus = 0                                         //登录失败
}

/*
 * Runs the phone-number login screen. sendVerificationCode checks the number and asks the
 * repository to send an SMS code; on success it starts a countdown that the view watches through
 * mSmsCodeTimerLiveData. login verifies the typed code, exchanges the returned authCode through
 * checkAuthCode, and routes the server's rcode to one LiveData output: success (after
 * authorization dispatch), the register page, ban info, the destroy page, or a prompt.
 * GesstAuthHelper supplies the extra verification parameters for each send and decides how a
 * failed send is handled. onCleared stops the countdown and calls logout on the repository and
 * release on the helper.
 */
package com.zentezo.hy.login.mainPage.mvvm.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import loginresult.LoginResult
import com.zentezo.hy.common.mvvm.model.SingleResult
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.login.commom.bean.LoginUserDestroyInfo
import com.zentezo.hy.login.geestAuth.GesstAuthHelper
import com.zentezo.hy.login.mainPage.mvvm.repository.LoginHomeRepository
import com.zalnera.login.R
import com.zalnera.login.beans.AccountVirtualLoginInfo
import com.zalnera.login.utils.AuthorizeDipatcher
import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.user.utils.UserAuthOperator
import com.zentezo.spider.toast.manager.toastShort
import loginstats.LoginStatsReporter
import com.zalnera.login.report.SendCodeReporter
import app.prefs.AppSettings
import app.common.AppContextHolder
import app.common.ResourceStrings
import app.passport.ui.PhoneValidator
import app.serverid.ServerAppIdProvider
import schedulers.IoSchedulers
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 登录首页ViewModel
 */
class LoginHomeViewModel : BaseV2ViewModel() {

    /**
     * The scene value passed to the stats reporter in the success and register branches; the other
     * rcode branch reports loginType, which nothing in this class assigns, so it stays 0.
     */
    private val sceneType = 1

    /**
     * The Boolean given to SingleResult is false while the countdown is running and true once it
     * reaches zero or completes; the string is the text to show.
     */
    val mSmsCodeTimerLiveData = MutableLiveData<SingleResult<String>>()
    /**
     * Posted true after a code is sent and false after any send error, including errors the helper
     * handles.
     */
    val mSmsCodeSendResultLiveData = MutableLiveData<Boolean>()
    val loginSuccessResultLiveData = MutableLiveData<LoginResult>()
    val loginFailResultLiveData = MutableLiveData<Boolean>()
    val pageToRegisterLiveData = MutableLiveData<String>()
    val pageToDestroyLiveData = MutableLiveData<LoginUserDestroyInfo>()
    val accountBanLiveData = MutableLiveData<AccountVirtualLoginInfo>()
    val accountAuthLiveData = MutableLiveData<String>()
    private var loginType = 0
    private val loginHomeRepositoryLazy = lazy {
        LoginHomeRepository()
    }
    private val gesstAuthHelperLazy = lazy {
        GesstAuthHelper()
    }
    private val mGesstAuthHelper by gesstAuthHelperLazy //用于获取极验验证所需要的参数
    private val mLoginHomeRepository by loginHomeRepositoryLazy
    private val smsCountdownSeconds = 60
    /**
     * Set in onSubscribe of the current countdown and disposed by stopSmsTimer; only one countdown
     * is tracked at a time.
     */
    private var smsTimerDisposable: Disposable? = null

    /**
     * The number the last send request went to, used only to report a send or a resend.
     */
    private var lastPhoneNum = ""

    /**
     * Hands the result to AuthorizeDipatcher and posts success only from the callback it is given,
     * so observers see success after that step.
     */
    private fun dispatcher(sessionUserInfo: LoginResult) {
        AuthorizeDipatcher.dispatchAuthorize(sessionUserInfo) {
            loginSuccessResultLiveData.postValue(sessionUserInfo)
        }
    }

    /**
     * Disposes any running countdown first, so two countdowns never post to the same LiveData.
     * interval(0, 1s) emits 0, 1, 2 and so on, the first at once; take(61) keeps 0..60, and map
     * turns them into 60, 59 … 0. Values 60..1 post the count plus the tip text, 0 posts the tip
     * alone with true, and onComplete then posts the resend text.
     */
    private fun startSmsTimer() {
        stopSmsTimer()
        RxObservable.interval(0, 1, TimeUnit.SECONDS)
            .take((smsCountdownSeconds + 1).toLong())
            .map({ smsCountdownSeconds - it })
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                object : Observer<Long> {
                    // Runs after the 61st value, so the resend text replaces the text posted for
                    // zero.
                    override fun onComplete() {
                        stopSmsTimer()
                        mSmsCodeTimerLiveData.postValue(
                            SingleResult(
                                true,
                                "${ResourceStrings.getString(R.string.login_code_resend)}"
                            )
                        )
                    }

                    override fun onSubscribe(d: Disposable) {
                        smsTimerDisposable = d
                    }

                    override fun onNext(t: Long) {
                        if (t > 0) {
                            mSmsCodeTimerLiveData.postValue(
                                SingleResult(
                                    false,
                                    "$t" + ResourceStrings.getString(R.string.login_sms_count_tip)
                                )
                            )
                        } else {
                            mSmsCodeTimerLiveData.postValue(
                                SingleResult(
                                    true,
                                    "${ResourceStrings.getString(R.string.login_sms_count_tip)}"
                                )
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                }
            )
    }

    /**
     * 登录接口
     */
    fun login(phoneNum: String, code: String) {
        // Only emptiness is checked here; the phone format is checked only in
        // sendVerificationCode.
        if (phoneNum.isEmpty()) {
            showToast(ResourceStrings.getString(R.string.login_phone_empty_toast))
            return
        }
        if (code.isEmpty()) {
            showToast(ResourceStrings.getString(R.string.login_phone_code_toast))
            return
        }
        // The loading started here is hidden by the error listener or by the last lambda passed to
        // fetch.
        showLoading("")
        LoginStatsReporter.reportLoginStart()
        mLoginHomeRepository.verifySmsCode(phoneNum, code) {
            setSuccessListener { authCode, bean ->
                Logz.tag(TAG).i("login get authCode complete")
                LoginStatsReporter.reportEvent(
                    AppContextHolder.getContext(),
                    "EVENT_ACCOUNT_LOGIN_VERIFYCODE_RESULT",
                    1,
                    "0"
                )
                // An empty string marks a successful code check; the error listener posts
                // "msg:code" to the same LiveData.
                accountAuthLiveData.postValue("")
                // checkAuthCode is requested only when the verify call returned a non-null
                // authCode.
                authCode?.let {
                    Logz.tag(TAG).i("login requestLoginPhone now")
                    fetch(mLoginHomeRepository.checkAuthCode(it),
                        {
                            Logz.tag(TAG).i("login requestLoginPhone response rcode=${it.rcode}")
                            // rcode 0 logs in, 3 opens registration with the authCode, 5 posts ban
                            // info, and 4 with both destroy fields opens the destroy page. Any
                            // other value, including 4 without both fields, reports stats with
                            // loginType and shows the prompt if there is one.
                            when (it.rcode) {
                                0 -> {
                                    if (it.hasPrompt()) {
                                        PromptUtil.getInstance()
                                            .showPromptSimple(it.prompt)
                                    }
                                    val sessionKey = it.session
                                    Logz.i("login successfully,query info now")
                                    Logz.d(
                                        "query auth userinfo now! lizhiId: %s",
                                        ""
                                    )

                                    // When the response has no user, LoginResult is built from the
                                    // session with a null user.
                                    if (it.hasUser()) {
                                        dispatcher(
                                            LoginResult.fromPPUserPlus(
                                                sessionKey,
                                                it.user
                                            )
                                        )
                                    } else {
                                        dispatcher(
                                            LoginResult.fromPPUserPlus(
                                                sessionKey,
                                                null
                                            )
                                        )
                                    }
                                    if (it.hasIsPhoneBound()) {
                                        //登录成功后，直接将是否绑定过手机存入缓存
                                        UserAuthOperator.get()
                                            .setCachedPhoneBound(it.isPhoneBound)
                                    }
                                    // Stores 1 as the previous login type after a successful phone
                                    // login.
                                    AppSettings.setLoginBeforeType(1)
                                    LoginStatsReporter.reportScene(sceneType,"phone")
                                    LoginStatsReporter.reportState(sceneType)
                                }
                                3 -> {
                                    if (it.hasPrompt()) {
                                        PromptUtil.getInstance()
                                            .showPromptSimple(it.prompt)
                                    }
                                    pageToRegisterLiveData.postValue(authCode)
                                    LoginStatsReporter.reportState(sceneType)
                                }

                                5 -> {
                                    val info =
                                        AccountVirtualLoginInfo.copyFrom(it.userBanVirtualLogin)
                                    accountBanLiveData.postValue(info)
                                }

                                else -> {
                                    // return@fetch leaves only this response lambda, so the
                                    // destroy case skips the stats and the prompt below.
                                    if (4 == it.rcode && it.hasUserDestoryTip() && it.hasUserDestoryToken()) {
                                        val info = LoginUserDestroyInfo()
                                        info.tip = it.userDestoryTip
                                        info.token = it.userDestoryToken
                                        pageToDestroyLiveData.postValue(info)
                                        return@fetch
                                    }
                                    LoginStatsReporter.reportScene(loginType,"phone")
                                    LoginStatsReporter.reportState(loginType)
                                    if (it.hasPrompt()) {
                                        PromptUtil.getInstance()
                                            .showPromptSimple(it.prompt)
                                    }
                                }
                            }
                        },
                        { throwable ->
                            loginFailResultLiveData.postValue(false)
                            Logz.tag(TAG).d("111")
                        },
                        {
                            stopLoading()
                        }
                    )
                }
            }
            // A failed verify call hides the loading, shows "msg:code" as a toast and posts the
            // same text to accountAuthLiveData.
            setErrorListener { code, msg ->
                stopLoading()
                toastShort("$msg:$code")
                accountAuthLiveData.postValue("$msg:$code")
            }
        }
    }


    /**
     * The countdown is stopped here so its observer does not post after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stopSmsTimer()
        mLoginHomeRepository.logout()
        mGesstAuthHelper.release()
    }

    /**
     * 发送短信验证码
     */
    fun sendVerificationCode(phoneNum: String): Boolean {

        // Uses isBlank, unlike login's isEmpty, so a number of only spaces is rejected here.
        if (phoneNum.isBlank()) {
            showToast(ResourceStrings.getString(R.string.login_phone_empty_toast))
            return false
        }
        if (!PhoneValidator.isChinesePhone(phoneNum)) {
            showToast(ResourceStrings.getString(R.string.login_phone_invald_toast))
            return false
        }

        // Calling twice in a row with the same number is reported as a resend; the first call, or
        // a new number, is reported as a send.
        if (!TextUtils.isEmpty(lastPhoneNum) && lastPhoneNum == phoneNum) {
            LoginStatsReporter.reportResend(phoneNum)
        } else {
            LoginStatsReporter.reportSend(phoneNum)
        }
        // Updated before the request, so the next call with this number counts as a resend even if
        // this send fails.
        lastPhoneNum = phoneNum

        // Each call reads the helper's current retry flag and verification response, so a repeated
        // send picks up whatever the helper holds at that time.
        mLoginHomeRepository.sendSmsCode(phoneNum, ServerAppIdProvider.getAppIdThree(), mGesstAuthHelper.canRetry(), mGesstAuthHelper.getGeeTestResponse()) {
            setSuccessListener { authCode ->
                Logz.tag(TAG).i("sendCode get authCode complete")
                // The countdown starts only after the server confirms the send.
                startSmsTimer()
                mSmsCodeSendResultLiveData.postValue(true)
                SendCodeReporter.reportResult(phoneNum, 0)
            }
            // The helper may handle the code itself and show its own tip or call
            // onAgainSendMsgCode. If handleCode returns false, the generic toast with the code is
            // shown.
            setErrorListener { code, msg ->
                if (!mGesstAuthHelper.handleCode(code, object : GesstAuthHelper.GeeTestAuthHandleListener {
                    override fun onTipShow(msg: String?) {
                        showToast("$msg(code:$code)")
                    }
                    override fun onAgainSendMsgCode(canRetry: Boolean, geeTestResponse: String?) {
                        // Calls this method again with the same number, which reads the helper's
                        // values instead of this callback's arguments.
                        sendVerificationCode(phoneNum)
                    }
                    override fun onShowGeeTestDialog() {}
                    })){
                    showToast("$msg(code:$code)")
                }
                mSmsCodeSendResultLiveData.postValue(false)
                SendCodeReporter.reportResult(phoneNum, code)
            }
        }

        // True means only that the input passed the checks and a request was sent; the send result
        // arrives later through mSmsCodeSendResultLiveData.
        return true
    }
    /**
     * Does nothing when no countdown has started or it is already disposed. The reference is kept,
     * so repeated calls from onComplete, startSmsTimer and onCleared do no harm.
     */
    fun stopSmsTimer() {
        if (smsTimerDisposable != null && !smsTimerDisposable!!.isDisposed) {
            smsTimerDisposable!!.dispose()
        }
    }

    companion object {
        private const val TAG = "LoginHomeViewModel"
    }
}

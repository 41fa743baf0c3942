/*
 * A view model for login verification. It checks a phone number, asks the repository for an SMS
 * code and runs a 60-second resend countdown. It then checks the entered code and, depending on
 * the scene, either changes the bound phone or verifies the account. It also fetches third-party
 * authorization codes and bindings and runs face verification. Results reach the UI only through
 * read-only LiveData fields backed by private MutableLiveData. The countdown's Disposable is
 * shared by startSmsTimer, stopSmsTimer and onCleared, so clearing the model stops a running
 * timer.
 */
package com.zentezo.hy.login.verify.main.mvvm.viewModel

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvinia.cylavik.dore.utilities.CommandUtil
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener
import com.zentezo.hy.common.common.user.manager.VerifyManager
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.mvvm.model.SingleResult
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.login.geestAuth.GesstAuthHelper
import com.zentezo.hy.login.thirdLogin.ui.activity.OthersLoginDelegateActivity
import com.zentezo.hy.login.verify.main.mvvm.repository.LoginVerifyMainRepository
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainAccountInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainThirdAccountBindBizModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainUserIdentityInfo
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.common.ResourceStrings
import app.passport.ui.PhoneValidator
import app.verify.data.AuthenticationResult
import auth.manager.AuthManager
import auth.user.AuthUserInfoHolder
import schedulers.IoSchedulers
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider
import java.util.concurrent.TimeUnit

class LoginVerifyMainViewModel : BaseV2ViewModel() {

    companion object {}

    /**
     * Created lazily on first use and then reused by every request this view model makes.
     */
    private val mRepository: LoginVerifyMainRepository by lazy {
        LoginVerifyMainRepository()
    }

    /**
     * One helper instance serves every sendVerificationCode call, including the resend started
     * from its own error listener. So canRetry and getGeeTestResponse are read from the same
     * object that handled the last error code.
     */
    private val mGesstAuthHelper: GesstAuthHelper by lazy {
        GesstAuthHelper()
    }

    //倒计时剩余时间
    private val smsCodeTimerData: MutableLiveData<SingleResult<String>> = MutableLiveData()

    /**
     * Emits false with a countdown text while waiting, and true once a new code may be requested.
     */
    val mSmsCodeTimerLiveData: LiveData<SingleResult<String>> = smsCodeTimerData

    //验证码发送结果
    private val smsCodeSendResultData = MutableLiveData<Boolean>()

    val mSmsCodeSendResultLiveData: LiveData<Boolean> = smsCodeSendResultData

    //账号验证结果
    private val accountAuthResultData = MutableLiveData<Boolean>()

    val mAccountAuthResultLiveData: LiveData<Boolean> = accountAuthResultData

    //第三方社交平台账号绑定/解绑结果
    private val accountBindResultData = MutableLiveData<Boolean>()

    val mAccountBindResultLiveData: LiveData<Boolean> = accountBindResultData

    //变更绑定的手机号结果
    private val changeBindResultData = MutableLiveData<Int>()

    /**
     * Carries the raw IdlStatus code from changeBindPhone rather than a boolean, so observers
     * decide what each code means.
     */
    val mChangeBindResultLiveData: LiveData<Int> = changeBindResultData

    //获取账户变更信息
    private val userInfoResultData = MutableLiveData<LoginVerifyMainAccountInfo>()

    val mUserInfoResultLiveData: LiveData<LoginVerifyMainAccountInfo> = userInfoResultData

    //人脸验证结果
    private val faceVerifyResultData = MutableLiveData<Boolean>()

    val mFaceVerifyResultLiveData: LiveData<Boolean> = faceVerifyResultData

    //账号信息检测的结果
    private val checkAccountResultData = MutableLiveData<IdlStatus>()

    val mCheckAccountResultLiveData: LiveData<IdlStatus> = checkAccountResultData

    //获取第三方账号的绑定的信息
    private val accountBindInfoData = MutableLiveData<LoginVerifyMainThirdAccountBindBizModel>()

    val mAccountBindInfoLiveData: LiveData<LoginVerifyMainThirdAccountBindBizModel> = accountBindInfoData

    /**
     * Handle of the running countdown. It is set in onSubscribe and disposed by stopSmsTimer,
     * which startSmsTimer and onCleared both call.
     */
    private var smsTimerDisposable: Disposable? = null

    /**
     * 倒计时
     */
    private fun startSmsTimer() {
        // Cancels any earlier countdown first, so two timers never post to the same LiveData at
        // once.
        stopSmsTimer()
        // interval emits at once and then every second. take(61) keeps ticks 0 to 60, and map
        // turns them into 60 down to 0; for example, tick 5 becomes 55. After the 0 is emitted the
        // stream completes.
        RxObservable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map { aLong -> 60 - aLong }
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        stopSmsTimer()
                        smsCodeTimerData.postValue(SingleResult(true, "${ResourceStrings.getString(R.string.login_code_resend)}"))
                    }

                    override fun onSubscribe(d: Disposable) {
                        smsTimerDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // Only positive values show a number. The final 0 posts the plain tip text
                        // with true, and onComplete right after replaces it with the resend text.
                        if (t > 0) {
                            smsCodeTimerData.postValue(SingleResult(false, "$t${ResourceStrings.getString(R.string.login_sms_count_tip)}"))
                        } else {
                            smsCodeTimerData.postValue(SingleResult(true, "${ResourceStrings.getString(R.string.login_sms_count_tip)}"))
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    /**
     * Does nothing when no timer has started or it is already disposed, so several callers can
     * invoke it.
     */
    fun stopSmsTimer() {
        val smsTimer = smsTimerDisposable
        if (smsTimer != null && !smsTimer.isDisposed) {
            smsTimer.dispose()
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerificationCode(smsTemplateId: String, phoneNum: String?, sceneType: String): Boolean {
        // Null, blank or non-matching numbers return false without any request. A true result only
        // means the request was started, not that the code was sent.
        if (phoneNum.isNullOrBlank()) {
            showToast(ResourceStrings.getString(R.string.login_phone_empty_toast))
            return false
        }
        if (!PhoneValidator.isChinesePhone(phoneNum)) {
            showToast(ResourceStrings.getString(R.string.login_phone_invald_toast))
            return false
        }
        // Outcomes reach the UI only through toasts, the timer and smsCodeSendResultData; a failed
        // send posts nothing to that LiveData.
        mRepository.sendSmsCode(phoneNum, smsTemplateId, mGesstAuthHelper.canRetry(), mGesstAuthHelper.getGeeTestResponse(), sceneType) {
            setSuccessListener {
                toastShort(R.string.login_verify_main_sms_code_send_success)
                startSmsTimer()
                smsCodeSendResultData.postValue(true)
            }

            setErrorListener { code, msg ->
                val canRetry = mGesstAuthHelper.handleCode(code, object : GesstAuthHelper.GeeTestAuthHandleListener {
                    override fun onTipShow(toast: String?) {
                        toastShort("$toast(code:$code)")
                    }

                    override fun onShowGeeTestDialog() {

                    }

                    // Repeats the whole send with the original arguments, validation included;
                    // success and message are not used.
                    override fun onAgainSendMsgCode(success: Boolean, message: String?) {
                        sendVerificationCode(smsTemplateId, phoneNum, sceneType)
                    }

                })
                if (!canRetry) {
                    toastShort("$msg(code:$code)")
                }
            }
        }
        return true
    }


    /**
     * 账户信息验证
     */
    fun verifyUserAccountAuth(bindPhoneInfo: LoginVerifyMainBindPhoneInfo, smsCode: String, userId: Long, type: Int, pgeScene: Int) {
        showLoading("")
        // Loading stays visible until the SMS check answers, and both listeners hide it. The
        // follow-up step reports later on its own LiveData.
        mRepository.verifySmsCode(bindPhoneInfo.phoneNumber, smsCode) {
            setSuccessListener { ticket, _ ->
                stopLoading()
                // A null ticket ends here with nothing posted to either result LiveData.
                ticket?.run {
                    // Scene 3 reports through mChangeBindResultLiveData; every other scene reports
                    // through mAccountAuthResultLiveData.
                    if (pgeScene == 3) {//当业务是更换手机时
                        /**
                         * 更换手机验证码验证成功后，调用更换手机号接口
                         */
                        changeBindPhone(bindPhoneInfo, ticket, userId)
                    } else {
                        /**
                         * 其他业务，验证码验证成功后，只需要调用账号验证接口，
                         */
                        verifyAccount(ticket, type) {
                            accountAuthResultData.postValue(it)
                        }
                    }
                }
            }
            setErrorListener { _, msg ->
                stopLoading()
                toastShort(msg)
            }
        }
    }

    /**
     * 完成账户验证
     */
    fun verifyAccount(authCode: String, type: Int, resultCallBack: (Boolean) -> Unit) {
        // Only isSuccess of the returned status reaches the callback. Because the call runs in
        // viewModelScope, the callback may never run if the model is cleared first.
        viewModelScope.launch {
            val loginVerifyResult: IdlStatus = mRepository.verifyUserAccountAuth2(authCode, type)
            resultCallBack.invoke(loginVerifyResult.isSuccess)
        }
    }

    /**
     * 请求第三方平台授权码
     */
    fun authThirdPlatform(authEvent: AuthUserInfoHolder, authAccountType: Int, authCodeCallBack: ((String) -> Unit)?) {
        // The listener turns the SDK's channel string into an authorization code before calling
        // authCodeCallBack.
        mRepository.authenticate(authEvent, authAccountType, AuthCodeListener(authCodeCallBack))
    }

    /**
     * Maps 22 to 1, 24 to 0 and any other value to -1, then passes that with the possibly null
     * context to thirdAuth.
     */
    fun startAuthThirdPlatform(context: Context?, authAccountType: Int) {
        // 账号类型转为第三方授权平台类型
        OthersLoginDelegateActivity.thirdAuth(
                context,
                when (authAccountType) {
                    22 -> 1
                    24 -> 0
                    else -> -1
                }
        )
    }

    /**
     * Being a nested class rather than an inner one, it holds no reference to the view model. SDK
     * errors are ignored, so the callback runs only on success.
     */
    class AuthCodeListener(private val authCodeCallBack: ((String) -> Unit)?) : OnLZAuthAccountListener {
        override fun onError(code: Int, msg: String?) {

        }

        /**
         * The code is read from channel parsed as JSON, not from result; for example,
         * {"code":"abc"} calls back with "abc". A null channel or unparseable JSON ends silently,
         * and JSON without a code key shows an authorization error toast.
         */
        override fun onSuccess(channel: String?, result: AuthorizeInfoBean?) {
            if (channel == null) {
                return
            }
            try {
                val json = JSONObject(channel)
                if (json.has("code")) {
                    val code = json.getString("code")
                    authCodeCallBack?.invoke(code)
                } else {
                    toastShort(R.string.login_err_msg_authorization_error)
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 获取账户变更信息
     */
    fun findAccountChangeInfo(phoneInfo: LoginVerifyMainBindPhoneInfo?, bandId: String?) {
        // A null result is still assigned, so observers of mUserInfoResultLiveData must handle
        // null. Loading is hidden only after the assignment.
        showLoading("")
        viewModelScope.launch {
            val result: LoginVerifyMainAccountInfo? = mRepository.getAccountChangeInfo2(phoneInfo, bandId)
            userInfoResultData.value = result
            stopLoading()
        }
    }

    /**
     * 操作第三方账号绑定
     */
    fun operateThirdAccountBind(operation: Int, authCode: String, authAccountType: Int) {
        viewModelScope.launch {
            val result: Boolean = mRepository.operateThirdAccountBind(operation, authCode, authAccountType)
            // Publishes the result 200 ms after the repository returns.
            delay(200)
            accountBindResultData.value = result
        }
    }

    fun changeBindPhone(bindPhoneInfo: LoginVerifyMainBindPhoneInfo?, authCode: String, userID: Long) {
        viewModelScope.launch {
            val changeResult: IdlStatus = mRepository.changeBindPhone2(bindPhoneInfo, authCode, userID)
            // setValue works here because viewModelScope runs on the main dispatcher.
            changeBindResultData.setValue(changeResult.code)
        }
    }

    fun checkAccountInfo(phoneInfo: LoginVerifyMainBindPhoneInfo?, userId: Long) {
        showLoading("")
        viewModelScope.launch {
            // Only userID is set on a fresh identity object, which is passed together with null to
            // the check.
            val result: LoginVerifyMainUserIdentityInfo = LoginVerifyMainUserIdentityInfo()
            result.userID = userId
            val changeResult: IdlStatus? = mRepository.checkChangeAccountData2(result, null, phoneInfo)
            checkAccountResultData.value = changeResult
            stopLoading()
        }
    }

    fun getThirdAccountBindInfo() {
        viewModelScope.launch {
            val bindInfo: LoginVerifyMainThirdAccountBindBizModel? = mRepository.getThirdAccountBindInfo2()
            accountBindInfoData.value = bindInfo
        }
    }

    /**
     * Disposes the countdown so it stops posting once the model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        stopSmsTimer()
    }

    fun startFaceVerify(activity: FragmentActivity?, userId: Long, name: String, id: String) {
        // Only on an emulator below API 26 does this fail at once, posting false and never
        // starting face verification.
        if (CommandUtil.getSingleInstance().checkEmulator()) {
            if (Build.VERSION.SDK_INT < 26) {
                toastShort(R.string.common_face_not_install_alipay)
                faceVerifyResultData.value = false
                return
            }
        }
        VerifyManager.getInstance().verifyFaceIdentity(
                activity,
                userId,
                name,
                id,
                object : IVerifyStateListener {
                    override fun onState(result: AuthenticationResult) {
                        result.run {
                            // A true isPassedState for the error code posts false with the same
                            // toast as the emulator branch and returns before the state is read.
                            if (AuthManager.isPassedState(errorCode)) {
                                faceVerifyResultData.value = false
                                toastShort(R.string.common_face_not_install_alipay)
                                return
                            }

                            // 人脸验证出错
                            if (errorCode == 6) {
                                // For error code 6 only a toast is shown; nothing is posted to
                                // mFaceVerifyResultLiveData.
                                toastShort(R.string.login_verify_main_face_verify_error)
                                return
                            }

                            // State 2 posts true and state 3 posts false; any other state posts
                            // nothing and shows no toast.
                            when (state) {
                                // 验证成功
                                2 -> {
                                    faceVerifyResultData.value = true
                                    toastShort(R.string.common_face_verify_successful)
                                }

                                // 验证失败
                                3 -> {
                                    faceVerifyResultData.value = false
                                    toastShort(R.string.common_face_verify_failed)
                                }
                            }
                        }
                    }
                })
    }

}

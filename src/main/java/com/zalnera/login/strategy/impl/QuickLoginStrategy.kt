/*
 * Logs a user in through either a one-tap route or a phone-and-code route. oneLogin starts
 * OneLoginBusinessHelper.startNormalLogin and handles its callbacks. phoneLogin calls
 * LoginHomeViewModel.login, and LiveData observers handle the outcomes. Both routes show a
 * progress dialog on the current BaseActivity from ActivityStack. Every outcome hides it, shows a
 * toast, reports to result and posts ErrorInfo over EventBus, with 0 for success and 1 for
 * failure; successes also post LoginSuccessEvent. activity must be set first: without it oneLogin
 * returns at once and initViewModel creates nothing.
 */
package com.zalnera.login.strategy.impl

import app.analytics2.AnalyticsReporter
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.common.user.utils.UserAuthHelper
import com.zentezo.hy.login.commom.bean.LoginUserDestroyInfo
import com.zentezo.hy.login.mainPage.mvvm.vm.LoginHomeViewModel
import com.zentezo.hy.login.oneLogin.helper.OneLoginBusinessHelper
import com.zentezo.spider.toast.manager.toastLong
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import com.zalnera.login.beans.AccountVirtualLoginInfo
import com.zalnera.login.strategy.ILoginResult
import com.zalnera.login.strategy.ILoginStrategy
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.AppContextHolder
import common.StringUtils
import event.LoginSuccessEvent
import login.factory.TextHolder
import login.factory.ToggleState2
import app.flags.ErrorInfo
import app.manager.ActivityStack
import org.greenrobot.eventbus.EventBus
import app.privacy.LoginPermissionPrefs
import loginresult.LoginResult
import ui.util.NetworkErrorUtils

class QuickLoginStrategy : ILoginStrategy {
    override var result: ILoginResult? = null
    override var activity: FragmentActivity? = null
    /**
     * Holds the content of the most recent phoneLogin call.
     */
    private var verifyCode: String = ""
    /**
     * Set from the one-tap helper's onPhoneNumberResult callback.
     */
    private var phoneNumber: String = ""
    /**
     * Stays null until the first phoneLogin call with activity set; after that the instance is
     * reused.
     */
    private var viewModel: LoginHomeViewModel? = null
    /**
     * Acts on the top activity from ActivityStack, which need not be activity; if that activity is
     * not a BaseActivity, nothing happens.
     */
    fun dismissProgress() {
        MethodTracer.i(25066)
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null && currentActivity is BaseActivity) {
            currentActivity.dismissProgressDialog()
        }
        MethodTracer.o(25066)
    }

    fun getCurrentActivity(): Activity? {
        MethodTracer.i(25067)
        val returnActivity = ActivityStack.getInstance().currentActivity
        MethodTracer.o(25067)
        return returnActivity
    }

    /**
     * The null check means observers are registered only once, so repeated phoneLogin calls add no
     * duplicate observers. The ViewModel is scoped to activity and shared with anything else
     * requesting it there.
     */
    fun initViewModel() {
        MethodTracer.i(25062)
        if (viewModel == null) {
            if (activity != null) {
                viewModel = ViewModelProviders.of(activity!!).get(LoginHomeViewModel::class.java)
                observeLiveData()
            }
        }
        MethodTracer.o(25062)
    }

    /**
     * The dialog opens only when the top activity is a FragmentActivity that is neither finishing
     * nor destroyed; otherwise tip and token are dropped. The dialog's result callback does
     * nothing.
     */
    private fun showAuthDialog(tip: String, token: String) {
        MethodTracer.i(25061)
        var fa = getCurrentActivity()
        if (fa !is FragmentActivity) {
            fa = null
        }
        if (fa != null && fa is FragmentActivity && !fa.isDestroyed && !fa.isFinishing) {
            UserAuthHelper.get().showCancelAccountForResult(fa, token, tip, object : ActivityLaucher.Callback {
                override fun onResult(resultCode: Int, data: Intent?) {}
            })
        }
        MethodTracer.o(25061)
    }

    /**
     * All six observers are bound to the activity's lifecycle, so they receive values only while
     * that activity is active and are removed when it is destroyed.
     */
    fun observeLiveData() {
        MethodTracer.i(25063)
        val curViewModel = viewModel
        val curActivity = activity
        if (curViewModel != null && curActivity != null) {
            // Posts ErrorInfo(0) before LoginSuccessEvent, which is the reverse of the one-tap
            // success order.
            val loginSuccessObserver = Observer<LoginResult> {
                MethodTracer.i(25068)
                dismissProgress()
                EventBus.getDefault().post(ErrorInfo(0))
                toastShort(R.string.login_success)
                result?.onResult(ToggleState2())
                EventBus.getDefault().post(LoginSuccessEvent())
                MethodTracer.o(25068)
            }
            val loginFailObserver = Observer<Boolean> {
                MethodTracer.i(25069)
                toastShort(R.string.login_fail)
                dismissProgress()
                result?.onFail("")
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25069)
            }
            // Does not call result, so the caller learns of this case only through the toast and
            // the ErrorInfo(1) event.
            val pageToRegisterObserver = Observer<String> {
                MethodTracer.i(25070)
                toastShort(R.string.login_no_register)
                dismissProgress()
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25070)
            }
            // Carries the tip and token used to open the account dialog.
            val pageToDestroyObserver = Observer<LoginUserDestroyInfo> {
                MethodTracer.i(25071)
                toastShort(R.string.login_fail)
                dismissProgress()
                showAuthDialog(it.tip, it.token)
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25071)
            }
            // A null or empty string is ignored, leaving the progress dialog open; a non-empty
            // string becomes the failure message.
            val loginResultObserver = Observer<String?> {
                MethodTracer.i(25072)
                if (!StringUtils.isEmpty(it)) {
                    dismissProgress()
                    result?.onFail(it!!)
                    EventBus.getDefault().post(ErrorInfo(1))
                }
                MethodTracer.o(25072)
            }
            val accountBanObserver = Observer<AccountVirtualLoginInfo> {
                MethodTracer.i(25073)
                toastShort(R.string.login_account_ban)
                dismissProgress()
                result?.onFail("")
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25073)
            }
            curViewModel.loginSuccessResultLiveData.observe(curActivity, loginSuccessObserver)
            curViewModel.loginFailResultLiveData.observe(curActivity, loginFailObserver)
            curViewModel.pageToRegisterLiveData.observe(curActivity, pageToRegisterObserver)
            curViewModel.pageToDestroyLiveData.observe(curActivity, pageToDestroyObserver)
            curViewModel.accountAuthLiveData.observe(curActivity, loginResultObserver)
            curViewModel.accountBanLiveData.observe(curActivity, accountBanObserver)
        }
        MethodTracer.o(25063)
    }

    /**
     * Shows the dialog only when the top activity is a BaseActivity, mirroring dismissProgress.
     */
    fun showProgress() {
        MethodTracer.i(25065)
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null && currentActivity is BaseActivity) {
            currentActivity.showProgressDialog("", true, null)
        }
        MethodTracer.o(25065)
    }

    override fun onDestroy() {}

    override fun oneLogin(rootView: ViewGroup) {
        MethodTracer.i(25060)
        // rootView is not used by this route.
        if (activity == null) {
            MethodTracer.o(25060)
            return
        }
        showProgress()
        // Stores permission consent as given before the helper starts.
        LoginPermissionPrefs.setPermissionAgreed(true)
        OneLoginBusinessHelper.createInstance().startNormalLogin(activity!!, object : OneLoginBusinessHelper.OneLoginProcessCallBack {

            override fun onTokenFail() {
                MethodTracer.i(25057)
                toastShort(R.string.login_str_quick_login_error)
                dismissProgress()
                result?.onFail("")
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25057)
            }

            // Shows the account dialog with the helper's tips and token, then reports a failure.
            override fun onAccountCancellation(tips: String, token: String) {
                MethodTracer.i(25058)
                toastShort(R.string.login_account_ban)
                dismissProgress()
                showAuthDialog(tips, token)
                result?.onFail("")
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25058)
            }

            override fun onException() {
                MethodTracer.i(25055)
                toastShort(R.string.login_str_quick_login_error)
                dismissProgress()
                result?.onFail("")
                EventBus.getDefault().post(ErrorInfo(1))

                MethodTracer.o(25055)
            }

            override fun onAccountBan(accountVirtualLoginInfo: AccountVirtualLoginInfo) {
                MethodTracer.i(25059)
                dismissProgress()
                toastShort(R.string.login_account_ban)
                result?.onFail("")
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25059)
            }

            // Reported to result through onResult, as a success is, while ErrorInfo(1) is posted;
            // authCode is not passed on.
            override fun onAccountNeedRegister(authCode: String) {
                MethodTracer.i(25053)
                toastShort(R.string.login_no_register)
                dismissProgress()
                result?.onResult(ToggleState2())
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25053)
            }

            // The generic error toast is followed by a long toast with the helper's own message.
            override fun onLoginFail(errorCode: String, msg: String) {
                MethodTracer.i(25056)
                toastShort(R.string.login_str_quick_login_error)
                dismissProgress()
                toastLong(msg)
                result?.onFail("")
                EventBus.getDefault().post(ErrorInfo(1))
                MethodTracer.o(25056)
            }

            // The extra long success toast appears only when SessionManager already reports a
            // login. result.onResult, LoginSuccessEvent and ErrorInfo(0) follow either way.
            override fun onLoginSuccess(sessionUserInfo: LoginResult) {
                MethodTracer.i(25054)
                dismissProgress()
                if (SessionManager.getSessionHelper().isLogin) {
                    dismissProgress()
                    NetworkErrorUtils.showLongToastMessage(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.login_success_titile))
                }
                this@QuickLoginStrategy.result?.onResult(ToggleState2())
                EventBus.getDefault().post(LoginSuccessEvent())
                EventBus.getDefault().post(ErrorInfo(0))
                MethodTracer.o(25054)
            }

            // Only stores the number; nothing else here reads it.
            override fun onPhoneNumberResult(phoneNum: String) {
                MethodTracer.i(25052)
                phoneNumber = phoneNum
                MethodTracer.o(25052)
            }

        })
        // Recorded once for each oneLogin call that passes the activity check, whatever the
        // outcome of the login.
        AnalyticsReporter.trackAppClick(
            "一键登录", "注登首页", "log_register",
            encryptType = 1
        )

        MethodTracer.o(25060)
    }

    /**
     * Without activity the ViewModel stays null, so neither the progress dialog nor login runs and
     * only verifyCode changes.
     */
    override fun phoneLogin(params: TextHolder) {
        MethodTracer.i(25064)
        initViewModel()
        if (viewModel != null) {
            showProgress()
        }
        verifyCode = params.content
        viewModel?.run {
            // The account string joins subtitle and title with a dash; for example, subtitle 86
            // and title 5551234 give 86-5551234. content is sent as the second argument, and
            // outcomes arrive through the observers.
            login("${params.subtitle}-${params.title}", params.content)
        }
        MethodTracer.o(25064)
    }

}

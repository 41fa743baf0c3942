/*
 * Implements ILoginStrategy with two paths that both end in a virtual-login token: one-tap login
 * through OneLoginBusinessHelper, and SMS code verification through LoginHomeRepository followed
 * by VirtualLoginViewModel.virtualLogin. The caller sets activity and result first; without an
 * activity, one-tap login does nothing, and the SMS path stops after verification and dismisses
 * the dialog. Each path shows a progress dialog on the current BaseActivity and dismisses it when
 * an outcome arrives. It then reports to result and posts an ErrorInfo on EventBus, with 0 plus
 * the token on success and 1 on failure.
 */
package com.zalnera.login.strategy.impl

import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.login.mainPage.mvvm.repository.LoginHomeRepository
import com.zentezo.hy.login.oneLogin.helper.OneLoginBusinessHelper
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import com.zalnera.login.mvvm.viewmodel.VirtualLoginViewModel
import com.zalnera.login.strategy.ILoginResult
import com.zalnera.login.strategy.ILoginStrategy
import app.manager.ActivityStack
import app.flags.ErrorInfo
import app.common.ResourceStrings
import login.factory.TextHolder
import login.factory.ToggleState2
import org.greenrobot.eventbus.EventBus

class LoginVirtualStrategy : ILoginStrategy{
    override var activity: FragmentActivity? = null

    override var result: ILoginResult? = null

    private var viewModel: VirtualLoginViewModel? = null

    /**
     * Created on first use, so it is built only once phoneLogin runs.
     */
    val mLoginHomeRepository: LoginHomeRepository by lazy { LoginHomeRepository() }


    override fun oneLogin(rootView: ViewGroup) {
        MethodTracer.i(25087)
        // The dialog is shown only when an activity exists, because only then is a callback
        // registered that can dismiss it.
        if (activity != null) {
            showProgress()
        }
        activity?.let { activity ->
            OneLoginBusinessHelper.createInstance().startFastLogin(activity, object : OneLoginBusinessHelper.OneLoginProcessCallBackAdapter() {
                // An exception reports an empty failure message, unlike onVirtualLoginFail, which
                // forwards the helper's message.
                override fun onException() {
                    MethodTracer.i(25077)
                    dismissProgress()
                    result?.onFail("")
                    EventBus.getDefault().post(ErrorInfo(1))
                    MethodTracer.o(25077)
                }

                override fun onVirtualLoginFail(msg: String) {
                    MethodTracer.i(25079)
                    dismissProgress()
                    result?.onFail(msg)
                    EventBus.getDefault().post(ErrorInfo(1))
                    MethodTracer.o(25079)
                }

                // Success here reports and posts the token directly, without the success toast
                // that onAppUserToken shows on the SMS path.
                override fun onVirtualLoginSuccess(appUserToken: String) {
                    MethodTracer.i(25078)
                    dismissProgress()
                    result?.onResult(ToggleState2())
                    EventBus.getDefault().post(ErrorInfo(0, appUserToken))
                    MethodTracer.o(25078)
                }
            })
        }
        MethodTracer.o(25087)
    }

    override fun phoneLogin(params: TextHolder) {
        MethodTracer.i(25088)
        showProgress()
        // The first argument joins params.subtitle and params.title with a hyphen, so "a" and "b"
        // become "a-b"; params.content is the second argument.
        mLoginHomeRepository.verifySmsCode(params.subtitle + "-" + params.title, params.content,
                {
                    // The listener's first value is used as the auth code and the second is
                    // ignored; only a non-null first value continues the flow.
                    setSuccessListener { base, data ->
                        MethodTracer.i(25080)
                        if(base != null){
                           val authCode = base
                            // With no obtainable view model the dialog is dismissed at once;
                            // otherwise the result arrives later through the observer that calls
                            // onAppUserToken.
                            obtainViewModel()?.virtualLogin(authCode)?:kotlin.run {
                                dismissProgress()
                            }

                        }
                        MethodTracer.o(25080)
                    }
                    // The toast shows the message and code as "msg:rcode", and result hears of the
                    // failure only when the message is non-empty.
                    setErrorListener { rcode, msg ->
                        MethodTracer.i(25082)
                        dismissProgress()
                        (msg + ":" + rcode).toastShort()
                        EventBus.getDefault().post(ErrorInfo(1))
                        if(!TextUtils.isEmpty(msg)){
                            result?.onFail(msg!!)
                        }
                        MethodTracer.o(25082)
                    }

                })

        MethodTracer.o(25088)
    }

    /**
     * Nothing is released here; the token observer is removed together with the activity's
     * lifecycle.
     */
    override fun onDestroy() {

    }

    /**
     * Turns the view model's outcome into a result: a non-empty token is success, and an empty one
     * is failure reported with the login_fail string.
     */
    private fun onAppUserToken(token: String) {
        MethodTracer.i(25093)
        dismissProgress()
        if(!TextUtils.isEmpty(token)){
            result?.onResult(ToggleState2())
            R.string.login_success.toastShort()
            EventBus.getDefault().post(ErrorInfo(0, token))

        }else{
            val errorMsg = ResourceStrings.getString(R.string.login_fail)
            result?.onFail(errorMsg)
            EventBus.getDefault().post(ErrorInfo(1))

        }
        MethodTracer.o(25093)
    }

    /**
     * The view model is looked up once per strategy, scoped to the activity. The observer is
     * registered only on that first lookup, so later calls do not add a second observer that would
     * run onAppUserToken twice per token.
     */
    private fun obtainViewModel(): VirtualLoginViewModel? {
        MethodTracer.i(25089)
        if (viewModel == null) {
            activity?.let {
                viewModel = ViewModelProviders.of(it)[VirtualLoginViewModel::class.java]
                implementViewModel(it)
            }
        }
        MethodTracer.o(25089)
        return viewModel
    }

    /**
     * 监听虚拟登录返回的Token
     */
    private fun implementViewModel(owner: FragmentActivity): Unit? {
        MethodTracer.i(25090)
        // Bound to the activity's lifecycle, so tokens reach onAppUserToken only while that
        // activity is at least started.
        val observed = viewModel?.mAppUserTokenLiveData?.observe(owner, Observer {
            onAppUserToken(it)
        })
        MethodTracer.o(25090)
        return observed
    }

    /**
     * 显示loading
     */
     fun showProgress() {
        MethodTracer.i(25091)
        // The dialog goes to the top activity of ActivityStack, which need not be the activity
        // field; if that activity is not a BaseActivity, no dialog is shown.
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity is BaseActivity) {
            val baseActivity = currentActivity as BaseActivity
            baseActivity.showProgressDialog("", true, null)
        }

         MethodTracer.o(25091)
    }

     /**
      * Uses the same top-of-stack lookup, so if the top activity changed after showProgress, this
      * targets the new one.
      */
     fun dismissProgress() {
         MethodTracer.i(25092)
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity is BaseActivity) {
            val baseActivity = currentActivity as BaseActivity
            baseActivity.dismissProgressDialog()
        }
         MethodTracer.o(25092)
    }
}

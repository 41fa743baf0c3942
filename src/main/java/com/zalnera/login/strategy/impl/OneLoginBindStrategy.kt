/*
 * Binds a phone number to the account in one of two ways: a one-tap route and a route through
 * LoginPhoneBindPresenter. In the one-tap route, OneLoginHandler first fetches a token and shows
 * the number. It then requests login, and OneLoginBindCase binds using the process_id, token and
 * authcode from the login JSON. phoneLogin hands the three TextHolder fields to the presenter,
 * whose IView callbacks become ToggleState or ToggleState2 values for result. The caller sets
 * result, which both routes share. On every one-tap failure the bind button in rootView is
 * re-enabled and the tip text is restored.
 */
package com.zalnera.login.strategy.impl

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.common.login.utils.OneLoginResultListener
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
import com.zentezo.hy.common.common.user.utils.UserAuthOperator
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.login.R
import com.zalnera.login.compoents.LoginPhoneBindComponent
import com.zalnera.login.mvp.presenters.LoginPhoneBindPresenter
import com.zalnera.login.onelogin.cases.OneLoginBindCase
import com.zalnera.login.strategy.ILoginResult
import com.zalnera.login.strategy.ILoginStrategy
import login.factory.TextHolder
import login.factory.ToggleState
import login.factory.ToggleState2
import app.flags.Toggle
import app.login.log.RegisterLogger
import app.onelogin.OneLoginHandler
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import loginstats.LoginStatsReporter

/**
 * phoneNumber is used only when reporting the presenter's bind result, and it defaults to an empty
 * string.
 */
class OneLoginBindStrategy(val phoneNumber: String? = "") : ILoginStrategy {


    /**
     * While this is null, every outcome is dropped silently through the safe calls.
     */
    override var result: ILoginResult? = null
    override var activity: FragmentActivity? = null


    /**
     * Built eagerly with the strategy, so each presenter callback reads whatever result holds at
     * the time it fires.
     */
    private val presenter: LoginPhoneBindPresenter? = LoginPhoneBindPresenter(object : LoginPhoneBindComponent.IView {
        override fun onUpdateSmsResult(content: String, isSuccess: Boolean) {
            MethodTracer.i(25039)
            val state = ToggleState()
            // content becomes the label and isSuccess the enabled flag, passed to result as
            // progress rather than as a final outcome.
            state.label = content
            state.enabled = isSuccess
            result?.onUpdateProgress(state)
            MethodTracer.o(25039)
        }


        override fun onShowGeeTestDialog() {
        }

        override fun onBindResult(isSuccess: Boolean) {
            MethodTracer.i(25040)
            val state = ToggleState2()
            state.enabled = isSuccess
            result?.onResult(state)
            MethodTracer.o(25040)
        }

        override fun onReportBindResult(isSuccess: Boolean, msg: String?) {
            MethodTracer.i(25038)
            // A null msg is reported as an empty string.
            RegisterLogger.reportBindPhoneResult(isSuccess, phoneNumber, msg ?: "")
            MethodTracer.o(25038)
        }

        override fun showBindResult(tip: String) {
            MethodTracer.i(25041)
            result?.onFail(tip)
            MethodTracer.o(25041)
        }

    })


    /**
     * Created lazily on the first successful one-tap login and reused afterwards, so its callback
     * keeps the views captured by that first oneLogin call.
     */
    private var bindCase: OneLoginBindCase? = null

    /**
     * Releases only the presenter; bindCase and the one-tap listeners are left as they are.
     */
    override fun onDestroy() {
        MethodTracer.i(25051)
        presenter?.onDestroy()
        MethodTracer.o(25051)
    }

    override fun oneLogin(rootView: ViewGroup) {
        MethodTracer.i(25049)
        val tvOneLoginBindTips: TextView = rootView.findViewById(R.id.tv_one_login_bind_tips)
        val tvPhoneNumber: TextView = rootView.findViewById(R.id.tv_phone_number)
        val flBindPhone: FrameLayout = rootView.findViewById(R.id.fl_bind)
        // The button stays disabled for the whole attempt, and only a failure path re-enables it;
        // on success it stays disabled.
        flBindPhone.isEnabled = false
        tvOneLoginBindTips.setText(R.string.login_str_bind_ing)
        OneLoginHandler.getInstance().preGetToken3(object : OneLoginTokenListener {

            override fun onTokenFail() {
                MethodTracer.i(25048)
                toastShort(R.string.login_bind_faild_title)
                flBindPhone.isEnabled = true
                tvOneLoginBindTips.setText(R.string.login_str_one_login_bind)
                MethodTracer.o(25048)
            }

            // phoneNumber1 is only displayed and is separate from the constructor's phoneNumber.
            override fun onTokenValidate(phoneNumber1: String, loginHandler: OneLoginHandler) {
                MethodTracer.i(25047)
                tvPhoneNumber.text = phoneNumber1
                loginHandler.requestLogin(object : OneLoginResultListener {
                    @SuppressLint("CheckResult")
                    override fun onLoginFail(errorCode: String, msg: String) {
                        MethodTracer.i(25046)
                        toastShort(R.string.login_bind_faild_title)
                        flBindPhone.isEnabled = true
                        tvOneLoginBindTips.setText(R.string.login_str_one_login_bind)
                        MethodTracer.o(25046)
                    }

                    override fun onLoginSuccess(json: JSONObject) {
                        MethodTracer.i(25045)
                        if (bindCase == null) {
                            bindCase = OneLoginBindCase(object : OneLoginBindCase.onOneLoginBindCaseCallback {
                                @SuppressLint("CheckResult")
                                override fun onBindResult(isSuccess: Boolean) {
                                    MethodTracer.i(25042)
                                    // On success result gets onResult before onCancel, and the
                                    // bound flag is cached in UserAuthOperator before Toggle.off
                                    // is posted.
                                    if (isSuccess) {
                                        result?.onResult(ToggleState2())
                                        UserAuthOperator.get().setCachedPhoneBound(true)
                                        EventBus.getDefault().post(Toggle.off())
                                        result?.onCancel()
                                    } else {
                                        // A failed bind posts Toggle.on and restores the button so
                                        // the user can retry.
                                        EventBus.getDefault().post(Toggle.on())
                                        flBindPhone.isEnabled = true
                                        tvOneLoginBindTips.setText(R.string.login_str_one_login_bind)
                                    }
                                    // Runs for both outcomes, after the UI updates.
                                    LoginStatsReporter.reportBindResult(isSuccess)
                                    MethodTracer.o(25042)
                                }

                                // Carries a message for the user; the button is restored and the
                                // tip goes to result.onFail.
                                override fun onShowBindResult(tip: String) {
                                    MethodTracer.i(25043)
                                    flBindPhone.isEnabled = true
                                    tvOneLoginBindTips.setText(R.string.login_str_one_login_bind)
                                    result?.onFail(tip)
                                    MethodTracer.o(25043)
                                }
                            })

                        }

                        // optString returns an empty string for a missing key, so an absent
                        // process_id or token is still passed to bind as empty.
                        val processId = json.optString("process_id")
                        val token = json.optString("token")
                        // When the login JSON has no authcode, an empty string is sent in its
                        // place.
                        val authCode = if (json.has("authcode")) {
                            json.optString("authcode")
                        } else {
                            ""
                        }

                        // The outcome comes back asynchronously through the bindCase callbacks
                        // above.
                        bindCase?.bind(processId, token, authCode)
                        MethodTracer.o(25045)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onPhoneNumber(phoneNum: String) {
                        MethodTracer.i(25044)
                        // Shows the number this callback delivers
                        tvPhoneNumber.text = phoneNum
                        MethodTracer.o(25044)
                    }
                })
                MethodTracer.o(25047)
            }
        })
        MethodTracer.o(25049)
    }

    /**
     * title, subtitle and content go to bindPhoneFetch in that order, and outcomes return through
     * the presenter's IView.
     */
    override fun phoneLogin(params: TextHolder) {
        MethodTracer.i(25050)
        presenter?.bindPhoneFetch(params.title, params.subtitle, params.content)
        MethodTracer.o(25050)
    }
}

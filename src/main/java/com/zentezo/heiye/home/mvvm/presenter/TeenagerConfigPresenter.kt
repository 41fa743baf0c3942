/*
 * Requests two remote configs through the model and applies the results. The market page result
 * can show a prompt, set the flag that gates later market page checks, and run an action parsed
 * from JSON. The teenager config result is copied into AppPreferences and the static fields of
 * SignActionState, posts a TeenagerStateEvent, and may ask the view to open the teenager entry
 * screen. Each request hands the model a LiveConfigSubscriber built with this presenter, and the
 * model subscribes it to the network call.
 */
package com.zentezo.heiye.home.mvvm.presenter

import android.text.TextUtils
import com.zentezo.heiye.home.mvvm.component.ITeenagerEnterComponent
import com.zentezo.heiye.home.mvvm.viewmodel.TeenagerConfigModel
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.mvp.presenter.BasePresenter
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.user.manager.SignActionState
import com.zentezo.hy.common.utils.AppPreferences
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCheckTeenagersConfig
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMarketPage
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import teenager.TeenagerStateEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.session.SessionUserChecker
import subscriber.LiveConfigSubscriber

class TeenagerConfigPresenter(view: ITeenagerEnterComponent.IView) : BasePresenter(),
    ITeenagerEnterComponent.IPresenter {
    private val tag = "CheckMakerTAG"

    // 云控数据，查询青少年模式限制
    private var model: ITeenagerEnterComponent.IModel? = TeenagerConfigModel()

    private var view: ITeenagerEnterComponent.IView? = view

    // 是否开启时间限制模式
    private fun postTeenagerStateEvent() {
        // Reads whatever stateOpen is cached before the new response arrives. It posts only a true
        // event, and only when the session is logged in and the state equals 2. Otherwise nothing
        // is posted, so no false event ever comes from here.
        if (SessionUserChecker.isSessionLoggedIn() && SignActionState.stateOpen == 2) {
            EventBus.getDefault().post(TeenagerStateEvent(true))
        }
    }

    // 检查market推广
    override fun checkRequestPPMarketPage() {
        // When the stored flag is off, no request is sent; only a response with checkAgain can set
        // the flag again.
        if (!AppPreferences.isPageCheckEnabled()) {
            Logz.tag(tag).d("not agin check makertPage")
            return
        }
        Logz.tag(tag).i("start check makertPage")
        model?.checkRequestPPMarketPage(
            object : LiveConfigSubscriber<ResponsePPMarketPage>(this) {
                override fun onSuccess(config: ResponsePPMarketPage?) {
                    // A null config or a missing rcode skips all handling; the rcode value itself
                    // is not compared here.
                    if (config != null && config.hasRcode()) {
                        if (config.hasPrompt()) {
                            PromptUtil.getInstance().showPromptSimple(config.prompt)
                        }
                        if (config.hasCheckAgain()) {
                            val checkAgain = config.checkAgain
                            Logz.tag(tag)
                                .i("get makertPage checkAgain %s", checkAgain)
                            // A false checkAgain stops every later call from reaching the model.
                            AppPreferences.setPageCheckEnabled(checkAgain)
                        }
                        if (config.hasActionJson()) {
                            Logz.tag(tag)
                                .i("get makertPage successfully")
                            val actionJson = config.actionJson
                            // Empty and null JSON strings are both skipped, so no action runs.
                            if (!TextUtils.isEmpty(actionJson) && actionJson != null) {
                                try {
                                    val jjj = JSONObject(actionJson)
                                    // A null parse result is ignored rather than dispatched.
                                    val action = Action.parseJson(jjj, "")
                                    if (action != null) {
                                        // Falls back to the application context when the view has
                                        // been cleared.
                                        ModuleServiceUtil.HostService.service.action(
                                            action,
                                            view?.context ?: AppContextHolder.getAppContext(),
                                            ""
                                        )
                                    }
                                } catch (e: JSONException) {
                                    // Malformed JSON is only printed; no action runs and the other
                                    // fields already applied stay applied.
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            Logz.tag(tag)
                                .i("makertPage is empty")
                        }
                    }
                }
            })
    }

    override fun checkTeenagerConfig() {
        postTeenagerStateEvent()
        val isNotifyTeenagerConfig = object : LiveConfigSubscriber<ResponsePPCheckTeenagersConfig>(this) {
            override fun onSuccess(config: ResponsePPCheckTeenagersConfig) {
                // show is true only if rcode is present and equals 0; for example, rcode 1 or an
                // absent rcode caches nothing and opens no screen.
                var show = false
                if (config.hasRcode()) {
                    show = config.rcode == 0
                }
                if (show) {
                    if (config.hasShowInterval()) {
                        // 云控时间间隔
                        AppPreferences.putInt("key_show_interval", config.showInterval)
                        // Each field is written both to preferences and to the shared
                        // SignActionState, so later reads of either see the same value.
                        SignActionState.intervalDays = config.showInterval
                    }
                    if (config.hasSetConfigAction()) {
                        // 云控前往
                        AppPreferences.putString("key_config_action", config.setConfigAction)
                        SignActionState.configAction = config.setConfigAction
                    }
                    if (config.hasState()) {
                        // 云控开启状态
                        AppPreferences.putInt("key_state_open", config.state)
                        SignActionState.stateOpen = config.state
                        // Unlike postTeenagerStateEvent, this posts false for any state other than
                        // 2 and does not check login.
                        EventBus.getDefault().post(
                            TeenagerStateEvent(config.state == 2)
                        )
                    }
                    if (config.hasUserVerifyState()) {
                        // 当前用户是否防沉迷状态
                        SignActionState.disabled = (
                            config.userVerifyState == 2
                        )
                    }

                    // Checked after all fields above are updated, so the decision uses this
                    // response's interval and state.
                    if (SignActionState.shouldShowToday()) {
                        view?.showTeenagerEnterActivity()
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                // The base handling runs first, then the error is logged.
                super.onError(throwable)
                Logz.e(throwable)
            }
        }
        model?.checkTeenagerConfig(isNotifyTeenagerConfig)
    }
}

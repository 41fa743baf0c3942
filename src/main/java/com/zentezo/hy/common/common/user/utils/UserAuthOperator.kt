/*
 * Keeps one shared instance that sends the account-deregistration and launch-config requests and
 * caches the phone-binding flags in memory and in session storage. Every request follows the same
 * path: build it with a fresh header, send it through PBRxTask with an op code, cast the returned
 * builder back to the concrete response builder, build it, and deliver it on the io scheduler. The
 * launch-config response fills the phone-bound cache, app settings and voiceTemplates. Flag reads
 * check memory first and fall back to session storage only when the uid is positive, and
 * clearCachedFlags forces that fallback.
 */
package com.zentezo.hy.common.common.user.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.common.user.ui.activity.CancelAccountActivity
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPRecallDestoryUserApply
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPRecallDestoryUserCheck
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserLaunchCfg
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRecallDestoryUserApply
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRecallDestoryUserCheck
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserLaunchCfg
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.session2.RequestHeaderBuilder
import app.notification.NotificationCenter
import app.prefs.AppSettings
import scheduler.SchedulerProvider
import sessionkeys.SessionKeys
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class UserAuthOperator private constructor() {

    /**
     * Refilled on each successful launch-config response. It is cleared first, so it ends up empty
     * when the latest response carried no templates.
     */
    val voiceTemplates: MutableList<PlayerCommonMedia> = ArrayList()

    // 手机号绑定缓存
    private var cachedPhoneBound: Boolean? = null
    private var cachedBindSwitch: Boolean? = null

    /**
     * Set before the launch-config request and reset in both onSuccess and onError, so only one
     * request runs at a time.
     */
    var launchCfgLoading: Boolean = false // 避免启动配置并发请求


    companion object {
        private var instance: UserAuthOperator? = null

        /**
         * Not locked by itself. Only get() calls it, and get() holds the companion's lock, so the
         * null check and the creation cannot run twice at once.
         */
        private fun getInstance(): UserAuthOperator? {
            if (instance == null) {
                instance = UserAuthOperator()
            }
            return instance
        }
        @Synchronized
        fun get(): UserAuthOperator {
            return getInstance()!!
        }

    }

    // 拉取注销状态
    fun onDestroyUserCheck(observer: BaseSubscriber<ResponsePPRecallDestoryUserCheck>) {
        val request = RequestPPRecallDestoryUserCheck.newBuilder().apply {
            header = RequestHeaderBuilder.buildHead()
        }
        // The caller's observer receives the built response or the error. Nothing in this class
        // reacts to the result.
        PBRxTask(request, ResponsePPRecallDestoryUserCheck.newBuilder())
            .apply { setOP(12409) }
            .observe()
            .map { pbResp -> (pbResp as ResponsePPRecallDestoryUserCheck.Builder).build() }
            .observeOn(SchedulerProvider.io())
            .subscribe(observer)
    }

    // 教主手机号是否绑定的本地缓存处理
    fun setCachedPhoneBound(isBound: Boolean) {
        // The memory value is set before the storage write is queued, so later reads in this
        // process use it without going to storage.
        this.cachedPhoneBound = isBound
        RxDB.query(SaveBooleanTask(isBound))
    }
    fun clearCachedFlags() {
        // Only the memory copies are dropped. Stored values remain and are read back on the next
        // call.
        this.cachedPhoneBound = null
        this.cachedBindSwitch = null
    }


    class SaveBooleanTask(private val value: Boolean) : RxDB.DbQuery<Boolean>() {
        override fun queryData(): Boolean {
            // Stored as a Boolean under phoneBindStateKey. isPhoneBound reads it back with a
            // Boolean default, so the cast there matches.
            SessionManager.getSessionHelper().storeValue(SessionKeys.phoneBindStateKey(), value)
            return true
        }
    }

    // 教主手机号绑定开关的本地缓存处理
    fun setCachedBindSwitch(isBind: Boolean) {
        this.cachedBindSwitch = isBind
        RxDB.query(object :  RxDB.DbQuery<Boolean>() {
            override fun queryData(): Boolean {
                // Unlike the phone flag, the switch is stored as an Int, 1 or 0, and
                // isPhoneBindSwitchOn compares it with 0.
                SessionManager.getSessionHelper().storeValue(SessionKeys.bindSwitchKey(), if (isBind) 1 else 0)
                return true
            }
        })
    }

    // 注销挽回
    fun recallCancelAccountApply(token: String) {
        val request = RequestPPRecallDestoryUserApply.newBuilder().apply {
            header = RequestHeaderBuilder.buildHead()
            this.token = token
        }
        // The outcome goes to ApplyResponseObserver rather than to the caller. Its only visible
        // effect is an optional server prompt.
        PBRxTask(request, ResponsePPRecallDestoryUserApply.newBuilder())
            .apply { setOP(12408) }
            .observe()
            .map { pbResp -> (pbResp as ResponsePPRecallDestoryUserApply.Builder).build() }
            .observeOn(SchedulerProvider.io())
            .subscribe(ApplyResponseObserver())
    }

    class ApplyResponseObserver : BaseSubscriber<ResponsePPRecallDestoryUserApply>() {
        override fun onSuccess(pbResp: ResponsePPRecallDestoryUserApply) {
            // No other field of the response is used.
            if (pbResp.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(pbResp.prompt)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

    fun isPhoneBound(): Boolean {
        try {
            // A cached value wins over storage. Any exception from the session lookup or the cast
            // yields false.
            cachedPhoneBound?.let { return it }
            // A uid of zero or less means no logged-in user, so storage is not read.
            if (SessionManager.getSessionHelper().uid <= 0L) return false
            return SessionManager.getSessionHelper().getValueOrDefault(SessionKeys.phoneBindStateKey(), false) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun isPhoneBindSwitchOn(): Boolean {
        cachedBindSwitch?.let { return it }
        // The order is the same as in isPhoneBound, but there is no try/catch, so a failing lookup
        // or cast reaches the caller.
        if (SessionManager.getSessionHelper().uid <= 0L) return false
        val on: Int? =
            SessionManager.getSessionHelper().getValueOrDefault(SessionKeys.bindSwitchKey(), 0) as Int?
        return on != 0
    }

    // 拉取用户启动配置
    fun reloadUserLaunchCfg() {
        val helper = SessionManager.getSessionHelper()
        if (helper == null || !helper.isLoggedIn) return
        // The flag is set before the request is sent, so two calls in a row send only one request
        // until the response or error arrives.
        if (launchCfgLoading) return
        launchCfgLoading = true

        val request = RequestPPUserLaunchCfg.newBuilder().apply {
            header = RequestHeaderBuilder.buildHead()
        }
        PBRxTask(request, ResponsePPUserLaunchCfg.newBuilder())
            .apply { setOP(12309) }
            .observe()
            .map { pbResp -> (pbResp as ResponsePPUserLaunchCfg.Builder).build() }
            .observeOn(SchedulerProvider.io())
            .subscribe(object : BaseSubscriber<ResponsePPUserLaunchCfg>() {
                override fun onSuccess(pbResp: ResponsePPUserLaunchCfg) {
                    // The config is forwarded only when the response has it. Otherwise the earlier
                    // saved config is left as it is.
                    if (pbResp.hasUserRelConnectCfgJson())
                        SocialService.imService.saveUserRelationConnectConfig(pbResp.userRelConnectCfgJson)

                    if (pbResp.hasPhoneBindingState()) {
                        // 本地缓存教主手机号绑定情况
                        val lznoPhoneBound = pbResp.phoneBindingState
                        setCachedPhoneBound(lznoPhoneBound)
                    }

                    // The switch goes to AppSettings and is announced through the
                    // "bind_phone_switch" notification. It does not update cachedBindSwitch.
                    if (pbResp.hasLunchPhoneBindingSwicth()) {
                        // 本地缓存教主手机号绑定开关
                        val newBindSwitch = pbResp.lunchPhoneBindingSwicth
                        AppSettings.setBindPhoneSwitch(newBindSwitch)
                        NotificationCenter.getInstance().post("bind_phone_switch")
                    }

                    // When the field is absent, the stored action is overwritten with an empty
                    // string, so a value from an earlier response does not survive.
                    if (pbResp.hasUserRelationAction()) {
                        AppSettings.setUserRelationAction(pbResp.userRelationAction)
                    } else {
                        AppSettings.setUserRelationAction("")
                    }

                    voiceTemplates.clear()
                    if (pbResp.voiceTemplatesCount > 0 && pbResp.voiceTemplatesList != null) {
                        pbResp.voiceTemplatesList.let {
                            for (media in it) {
                                // Each protobuf media entry is wrapped in a PlayerCommonMedia
                                // before it is kept.
                                voiceTemplates.add(PlayerCommonMedia(media))
                            }
                        }
                    }

                    launchCfgLoading = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The flag is reset after an error too, so the next reloadUserLaunchCfg call
                    // can try again.
                    launchCfgLoading = false
                }

            })
    }

    // 显示注销页面
    fun showCancelAccount(context: Context, token: String, tip: String, otlLogin: Boolean) {
        // Passes straight through to CancelAccountActivity. This variant takes otlLogin, and the
        // next takes an ActivityLaucher.Callback instead.
        CancelAccountActivity.show(context, token, tip, otlLogin)
    }

    // 显示注销页面
    fun showCancelAccountWithCallback(activity: FragmentActivity, token: String, tip: String, callback: ActivityLaucher.Callback) {
        CancelAccountActivity.show(activity, token, tip, callback)
    }
}

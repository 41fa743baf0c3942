/*
 * Exposes a JavaScript-callable function that starts real-name verification for the logged-in user
 * and reports the outcome back to the web page. invoke keeps the activity and web view in fields
 * so the asynchronous verification callback can reach the page later. It then answers the caller
 * twice: at once, with a status of only whether verification could start, and later through the
 * notifyRealNameAuthResult JS event once the state listener fires. triggerRiskRealNameVerifyResult
 * shapes that event payload for both pass and fail.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.common.base.models.js.JSFunction
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.authentication.LZAuthentication
import app.verify.data.AuthenticationResult
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

class StartRiskRealNameAuthFunction : JSFunction() {
    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_VERIFY_MANUAL = 2

        /**
         * 实名系统来源
         * 支付宝实名
         */
        const val VERIFY_TYPE_ALIPAY = 10001
        /**
         * 实名系统来源
         * 人工实名
         */
        const val VERIFY_TYPE_MANUAL = 10002
    }

    private var activity: BaseActivity? = null
    private var lWebView: LWebView? = null

    override fun invoke(activity: BaseActivity?, lWebView: LWebView?, params: JSONObject?) {
        // optInt yields 0 when the key is missing, and the elvis yields 0 when params is null, so
        // only an explicit type of 1 starts verification.
        val type = params?.optInt(KEY_TYPE) ?: 0
        this.activity = activity
        this.lWebView = lWebView
        if (1 == type) {
            Logz.tag("StartRiskRealNameAuthFunction").d("开始实名认证")
            // A missing or invalid session skips verification and reports "failed" straight away.
            if (UserSessionManager.getSession()?.isSessionValid() == true) {
                LZAuthentication.getInstance().verify(
                    activity,
                    UserSessionManager.getSession().getUserId(),
                    0,
                    object : IVerifyStateListener {
                        override fun onState(result: AuthenticationResult) {
                            // 状态 1、2 且带有实名信息时视为认证通过，其余均按失败回调
                            when (result.state) {
                                // Example: state 2 with an identity and verifyType 2 reports
                                // 10002, while any other verifyType reports 10001. States 1 or 2
                                // without an identity count as a failure.
                                1, 2 -> {
                                    val realNameInfo = result.identity
                                    if (realNameInfo == null) {
                                        triggerRiskRealNameVerifyResult(0, isPass = false)
                                    } else {
                                        triggerRiskRealNameVerifyResult(
                                            if (TYPE_VERIFY_MANUAL == result.verifyType) VERIFY_TYPE_MANUAL else VERIFY_TYPE_ALIPAY)
                                        Logz.tag("StartRiskRealNameAuthFunction").d("认证通过")
                                    }
                                }
                                0 -> {
                                    triggerRiskRealNameVerifyResult(0, isPass = false)
                                    Logz.tag("StartRiskRealNameAuthFunction").d("认证失败")
                                }
                                3 -> {
                                    triggerRiskRealNameVerifyResult(0, isPass = false)
                                    Logz.tag("StartRiskRealNameAuthFunction").d("认证失败")
                                }
                                else -> {
                                    Logz.tag("StartRiskRealNameAuthFunction").d("认证失败")
                                    triggerRiskRealNameVerifyResult(0, isPass = false)
                                }
                            }
                        }
                    })
                // "success" is sent right after verify is called, before onState runs, so it means
                // only that verification was started; the pass or fail result arrives later as a
                // JS event.
                callOnFunctionResultInvokedListener(JSONObject().apply {
                    put("status", "success")
                }.toString())
            } else {
                callOnFunctionResultInvokedListener(JSONObject().apply {
                    put("status", "failed")
                }.toString())
            }
        }
    }

    /**
     * Failure calls always pass verifyType 0. A pass sends verifyResult 1 with a fixed ticket
     * string, and a failure sends 0 with an empty ticket. verifyTime is the device clock in
     * milliseconds when the event is built.
     */
    fun triggerRiskRealNameVerifyResult(verifyType: Int, isPass: Boolean = true) {
        // If no web view was captured by invoke, the result is dropped silently.
        if (lWebView != null) {
            lWebView?.triggerJsEvent("notifyRealNameAuthResult",
                JSONObject().apply {
                    put("verifyResult", if (isPass) 1 else 0)
                    put("verifyTime", System.currentTimeMillis())
                    put("verifyType", verifyType)
                    put("verifyTicket", if (isPass) "{\"verifyResult\": \"PASS\"}" else "")
                }.toString()
            )
        }
    }
}

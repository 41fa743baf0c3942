/*
 * Bridges a web page's request for a risk real-name check to the native authentication flow and
 * sends the outcome back to the page. invoke stores the calling activity and web view in fields,
 * starts verification for the logged-in user, and answers the bridge call at once. Later the
 * listener maps the verification state to a pass or a fail and calls sendRealNameAuthResult, which
 * raises a JS event on the stored web view. The listener reads that field when it fires, so a
 * later invoke on the same instance changes where a pending result goes.
 */
package com.zentezo.hy.common.webview.json.js.functions

import app.verify.data.AuthenticationResult
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.authentication.LZAuthentication
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

/**
 * 风险实名认证
 */
class StartRiskRealNameAuthFunction : JSFunction() {

    private var activity: BaseActivity? = null
    private var webView: LWebView? = null

    /**
     * 发送实名认证结果通知
     *
     * @param verifyType 认证方式
     * @param verifyResult 认证是否通过
     */
    fun sendRealNameAuthResult(verifyType: Int, verifyResult: Boolean = true) {
        MethodTracer.i(44341)
        // With no stored web view the result is dropped without notice; only invoke sets this
        // field.
        webView?.let {
            val jsonObject = JSONObject().apply {
                // A pass is sent as 1 and a fail as 0. Every fail sent by the listener carries
                // verifyType 0 and an empty ticket.
                put("verifyResult", if (verifyResult) 1 else 0)
                put("verifyTime", System.currentTimeMillis())
                put("verifyType", verifyType)
                put("verifyTicket", if (verifyResult) "{\"verifyResult\": \"PASS\"}" else "")
            }
            it.triggerJsEvent("notifyRealNameAuthResult", jsonObject.toString())
        }
        MethodTracer.o(44341)
    }

    override fun invoke(activity: BaseActivity?, webView: LWebView?, paramsObject: JSONObject?) {
        MethodTracer.i(44340)
        // A null params object or a missing type gives 0, which matches no action, so nothing
        // starts and notifyResult is not called.
        val action = paramsObject?.optInt("type") ?: 0
        this.activity = activity
        this.webView = webView

        when (action) {
            ACTION_JSB -> {
                Logz.tag("StartRiskRealNameAuthFunction").d("开始实名认证")
                val sessionHelper = SessionManager.getSessionHelper()
                if (sessionHelper != null && sessionHelper.isLogin()) {
                    // Verification runs for the current user id. The listener may fire after
                    // invoke has returned.
                    LZAuthentication.getInstance().verify(activity, sessionHelper.getUserId(), 0, object : IVerifyStateListener {
                        override fun onState(result: AuthenticationResult) {
                            MethodTracer.i(44339)
                            when (result.state) {
                                0 -> {
                                    sendRealNameAuthResult(0, false)
                                    Logz.tag("StartRiskRealNameAuthFunction").d("认证失败")
                                }
                                1, 2 -> {
                                    // States 1 and 2 count as a pass only when an identity came
                                    // back. For example, state 2 with verifyType 2 and an identity
                                    // sends type 10002, while state 1 with a null identity sends a
                                    // fail.
                                    val ticketResult = if (null != result.identity) true else false
                                    if (ticketResult) {
                                        // 认证成功,发送通知
                                        sendRealNameAuthResult(if (2 == result.verifyType) 10002 else 10001)
                                        Logz.tag("StartRiskRealNameAuthFunction").d("认证通过")
                                    } else {
                                        sendRealNameAuthResult(0, false)
                                    }
                                }
                                3 -> {
                                    sendRealNameAuthResult(0, false)
                                    Logz.tag("StartRiskRealNameAuthFunction").d("认证失败")
                                }
                                else -> {
                                    Logz.tag("StartRiskRealNameAuthFunction").d("认证失败")
                                    sendRealNameAuthResult(0, false)
                                }
                            }
                            MethodTracer.o(44339)
                        }
                    })
                    // The bridge call is answered right after verification starts, not after it
                    // ends, so the page learns the outcome only from the notifyRealNameAuthResult
                    // event.
                    notifyResult(true)
                } else {
                    // The user is not logged in, so verification is not started and the call
                    // answers false.
                    notifyResult(false)
                }
            }
        }
        MethodTracer.o(44340)
    }

    companion object {
        /**
         * 开始实名认证
         */
        private const val ACTION_JSB = 1
    }
}

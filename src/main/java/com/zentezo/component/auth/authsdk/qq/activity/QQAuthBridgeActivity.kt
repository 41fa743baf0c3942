/*
 * Runs QQ login through the Tencent SDK and reports the outcome through the AuthorizeActivity
 * callbacks. startIntent launches it with a scope extra. onCreate reads that scope, defaulting to
 * "all", and authorize logs out, sets state 1 and calls tencent.login with uIUiListener. The SDK
 * answers through onActivityResult, which forwards to that listener. The listener sets state 2,
 * parses a QQAuthBean and calls getUserInfo. getUserInfo builds a QQToken from the bean and
 * requests the profile. parseQQShareBean then merges both beans into an AuthUserInfoBean for
 * callbackSucceeded. A cancel or error at either stage goes to callbackCanceled or callbackFailed.
 */
package com.zentezo.component.auth.authsdk.qq.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zentezo.component.auth.authsdk.qq.QQAuthProxy
import com.zentezo.component.auth.authsdk.qq.R
import com.zentezo.component.auth.authsdk.qq.bean.QQAuthBean
import com.zentezo.component.auth.authsdk.qq.bean.QQUserInfoBean
import com.zentezo.component.auth.base.bean.AuthUserInfoBean
import com.zentezo.component.auth.base.bean.AuthorizeError
import com.zentezo.component.auth.base.interfaces.AuthorizeActivity
import com.zentezo.component.auth.base.interfaces.impl.BaseAuthorize
import com.zentezo.component.auth.base.utils.AuthLogzUtil
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * qq的登录桥接页面
 */
class QQAuthBridgeActivity : AuthorizeActivity() {

    companion object {
        const val TAG = "QQAuthBridgeActivity"

        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android requires
         * a new task when starting an activity from one. Launch exceptions are only logged, so the
         * caller receives no callback in that case.
         */
        fun startIntent(context: Context, scope: String) {
            MethodTracer.onMethodEnter(111034)
            try {
                val intent = Intent(context, QQAuthBridgeActivity::class.java)
                intent.putExtra("scope", scope)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                AuthLogzUtil.logE(TAG, e)
            }
            MethodTracer.onMethodExit(111034)
        }
    }

    private fun authorize(scope: String) {
        MethodTracer.onMethodEnter(111045)
        val tencent =
            (QQAuthProxy.instanceInternal.tencentKeeper.getTencentInstance(applicationContext))

        // Logging out first means this Tencent instance does not carry an earlier session into the
        // new login.
        if (tencent != null) {
            tencent.logout(this)
            setAuthorizeState(1)
            tencent.login(this, scope, uIUiListener)
        } else {
            // With no Tencent instance no login result can ever arrive. The activity therefore
            // fails with code -1 and finishes at once.
            AuthLogzUtil.logE(TAG, "QQAuth error tencent is NULL")
            callbackFailed(AuthorizeError("QQAuth error tencent is NULL", -1))
            finish()
        }
        MethodTracer.onMethodExit(111045)
    }

    /**
     * 获取用户信息
     */
    @Suppress("SameParameterValue")
    private fun getUserInfo(qqAuthBean: QQAuthBean?) {
        MethodTracer.onMethodEnter(111047)
        // If qqAuthBean is null, the token is built from null values and the request is still
        // sent. parseQQShareBean then reports failure because the auth bean is null.
        val openId = qqAuthBean?.openid
        val accessToken = qqAuthBean?.accessToken
        val qqToken = QQToken(accessToken)
        qqToken.setAccessToken(accessToken, "${System.currentTimeMillis()}")
        qqToken.openId = openId
        qqToken.appId = QQAuthProxy.instanceInternal.tencentKeeper.appId
        UserInfo(this, qqToken).getUserInfo(object : IUiListener {
            override fun onComplete(o: Any?) {
                MethodTracer.onMethodEnter(111035)
                // An empty response or a parse exception leaves toJson null. parseQQShareBean
                // turns that null into a failure callback.
                val uiResponse = o?.toString()
                var toJson: QQUserInfoBean? = null
                try {
                    if (!uiResponse.isNullOrEmpty()) {
                        toJson = JsonUtils2.gson.fromJson(uiResponse, QQUserInfoBean::class.java)
                    }
                } catch (e: Exception) {
                    AuthLogzUtil.logE(e)
                }
                parseQQShareBean(toJson, qqAuthBean)
                MethodTracer.onMethodExit(111035)
            }

            override fun onCancel() {
                MethodTracer.onMethodEnter(111037)
                AuthLogzUtil.logW(TAG, "onCancel")
                callbackCanceled()
                MethodTracer.onMethodExit(111037)
            }

            override fun onError(error: UiError?) {
                MethodTracer.onMethodEnter(111038)
                AuthLogzUtil.logE(TAG, "errCode = " + error?.errorCode + " ,onError=" + error?.errorMessage)
                callbackFailed(AuthorizeError(error?.errorMessage, error?.errorCode ?: -1))
                MethodTracer.onMethodExit(111038)
            }

            // Warnings are only logged. No callback fires, so the flow keeps waiting for complete,
            // cancel or error.
            override fun onWarning(p0: Int) {
                MethodTracer.onMethodEnter(111036)
                AuthLogzUtil.logW(TAG, "onWarning：$p0")
                MethodTracer.onMethodExit(111036)
            }
        })
        MethodTracer.onMethodExit(111047)
    }

    /**
     * The same listener is passed both to tencent.login and to Tencent.onActivityResultData. The
     * login result returned through onActivityResult therefore reaches this object.
     */
    private var uIUiListener = object : IUiListener {
        override fun onComplete(arg0: Any?) {
            MethodTracer.onMethodEnter(111039)
            try {
                setAuthorizeState(2)
                // A null arg0 becomes the text "null" here, not an empty string. It therefore goes
                // to the parser rather than taking the empty branch.
                val uiResponse = arg0.toString()
                val qqAuthBean = if (uiResponse.isEmpty()) null else try {
                    JsonUtils2.gson.fromJson(uiResponse, QQAuthBean::class.java)
                } catch (e: Exception) {
                    AuthLogzUtil.logE(e)
                    null
                }

                getUserInfo(qqAuthBean)
            } catch (e: Exception) {
                AuthLogzUtil.logE(TAG, e)
            }
            MethodTracer.onMethodExit(111039)
        }

        override fun onCancel() {
            MethodTracer.onMethodEnter(111040)
            AuthLogzUtil.logW(TAG, "onCancel")
            callbackCanceled()
            MethodTracer.onMethodExit(111040)
        }

        override fun onError(error: UiError?) {
            MethodTracer.onMethodEnter(111042)
            AuthLogzUtil.logE(TAG, "errCode = " + error?.errorCode + " ,onError=" + error?.errorMessage)
            callbackFailed(AuthorizeError(error?.errorMessage, error?.errorCode ?: -1))
            MethodTracer.onMethodExit(111042)
        }

        override fun onWarning(p0: Int) {
            MethodTracer.onMethodEnter(111041)
            AuthLogzUtil.logW(TAG, "onWarning：$p0")
            MethodTracer.onMethodExit(111041)
        }
    }

    /**
     * tencent.login最后需要的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.onMethodEnter(111046)
        // The SDK result is forwarded to uIUiListener before super, so the login listener sees it
        // first.
        Tencent.onActivityResultData(requestCode, resultCode, data, uIUiListener)

        super.onActivityResult(requestCode, resultCode, data)
        MethodTracer.onMethodExit(111046)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.onMethodEnter(111044)
        // The transition is overridden before super.onCreate, so the bridge opens without a
        // visible animation.
        if (getShouldOverridePendingTransition()) {
            overridePendingTransition(R.anim.no_aim, R.anim.no_aim)
        }
        super.onCreate(savedInstanceState)
        try {
            val scope = intent.getStringExtra("scope")
            // A missing scope extra falls back to "all". An exception from authorize is reported
            // through callbackFailed, and the activity then finishes.
            authorize(scope ?: "all")
        } catch (e: Exception) {
            AuthLogzUtil.logE(TAG, "QQAuth error :${e.message}")
            callbackFailed(e)
            finish()
        }
        MethodTracer.onMethodExit(111044)
    }

    override val onResumeTimeoutCheck: Boolean
        get() {
            return true
        }

    /**
     * Returns false, because after onActivityResult the flow still waits on the asynchronous
     * profile request started in getUserInfo.
     */
    override fun getAutoFinishAfterOnActivityResult(): Boolean {
        return false
    }

    override fun getAuthorizeProxy(): BaseAuthorize {
        MethodTracer.onMethodEnter(111043)
        val instanceInternal = QQAuthProxy.instanceInternal
        MethodTracer.onMethodExit(111043)
        return instanceInternal
    }

    override fun getLogTag(): String {
        return TAG
    }

    private fun parseQQShareBean(qqUserInfoBean: QQUserInfoBean?, qqAuthBean: QQAuthBean?) {
        MethodTracer.onMethodEnter(111048)
        AuthLogzUtil.logI("QQAuthProxy", "qqUserInfoBean=$qqUserInfoBean")
        AuthLogzUtil.logI("QQAuthProxy", "qqAuthBean=$qqAuthBean")

        // Both beans are required. If either is missing, the result is a failure with code -1.
        if (qqAuthBean == null || qqUserInfoBean == null) {
            callbackFailed(AuthorizeError("qqAuthBean == null || qqUserInfoBean == null", -1))
        } else {
            val authUserInfoBean = AuthUserInfoBean()
            authUserInfoBean.nickname = qqUserInfoBean.nickname
            authUserInfoBean.province = qqUserInfoBean.province
            authUserInfoBean.city = qqUserInfoBean.city
            // Prefers figureurl_qq_2 and falls back to figureurl_qq_1 when the former is null or
            // empty.
            authUserInfoBean.headimgurl = if (qqUserInfoBean.figureurl_qq_2.isNullOrEmpty()) {
                qqUserInfoBean.figureurl_qq_1
            } else {
                qqUserInfoBean.figureurl_qq_2
            }
            // Maps "男" (male) to 0 and "女" (female) to 1. Any other value, including null, maps to
            // -1.
            authUserInfoBean.gender = when (qqUserInfoBean.gender) {
                "男" -> 0
                "女" -> 1
                else -> -1
            }
            authUserInfoBean.openId = qqAuthBean.openid
            authUserInfoBean.expires_in = qqAuthBean.expiresIn
            authUserInfoBean.token = qqAuthBean.accessToken
            // Treats expires_in as seconds and converts it to an absolute time in milliseconds.
            // For example, expires_in 3600 gives the current time plus 3,600,000.
            authUserInfoBean.expiresTime = System.currentTimeMillis() + authUserInfoBean.expires_in * 1000

            callbackSucceeded(authUserInfoBean)
        }
        MethodTracer.onMethodExit(111048)
    }
}

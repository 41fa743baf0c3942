/*
 * Runs QQ authorization on top of BaseAuthorize through a single shared instance created from a
 * JSON config string. That string is parsed into QQAuthConfig and passed to a TencentKeeper, which
 * supplies the Tencent instance for every later check. An authorize call first needs that instance
 * and an installed QQ or TIM client, then registers the callback and starts QQAuthBridgeActivity
 * with the joined scopes. createInstance must run before getInstanceInternal, and destroy releases
 * the keeper and clears registered callbacks.
 */
package com.zentezo.component.auth.authsdk.qq

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zentezo.component.auth.authsdk.qq.activity.QQAuthBridgeActivity
import com.zentezo.component.auth.authsdk.qq.api.TencentKeeper
import com.zentezo.component.auth.authsdk.qq.config.QQAuthConfig
import com.zentezo.component.auth.base.bean.AuthParams
import com.zentezo.component.auth.base.bean.AuthorizeError
import com.zentezo.component.auth.base.constant.ClientInstallState
import com.zentezo.component.auth.base.interfaces.OnAuthorizeCallback
import com.zentezo.component.auth.base.interfaces.impl.BaseAuthorize
import com.zentezo.component.auth.base.utils.AuthLogzUtil
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class QQAuthProxy private constructor(configStr: String?) : BaseAuthorize() {
    companion object {
        const val TAG = "QQAuthProxy"
        private var instance: QQAuthProxy? = null
        /**
         * Returns the stored instance when one exists, so the config string of any later call is
         * not used.
         */
        fun createInstance(config: String): QQAuthProxy {
            MethodTracer.i(111027)
            val instance1 = instance
            if (instance1 != null) {
                MethodTracer.o(111027)
                return instance1
            }

            return QQAuthProxy(config).apply {
                instance = this
            }.apply {
                MethodTracer.o(111027)
            }
        }

        /**
         * Throws IllegalStateException until createInstance has stored an instance.
         */
        internal fun getInstanceInternal(): QQAuthProxy {
            MethodTracer.i(111028)
            return instance?.apply {
                MethodTracer.o(111028)
            } ?: throw IllegalStateException("only call this after createInstance method").apply {
                MethodTracer.o(111028)
            }
        }
    }

    /**
     * Null when the string is null or empty, or when Gson parsing throws; a parse error is logged.
     */
    private val config: QQAuthConfig? =
        try {
            if (configStr.isNullOrEmpty()) {
                null
            } else {
                JsonUtils2.gson.fromJson(configStr, QQAuthConfig::class.java)
            }
        } catch (e: Exception) {
            AuthLogzUtil.logE(e)
            null
        }

    val tencentKeeper: TencentKeeper

    init {
        if (config == null) {
            AuthLogzUtil.logE(TAG, " qqConfig init error please check doc")
        } else {
            AuthLogzUtil.logI(TAG, "qqConfig = $config")
        }
        // The keeper is constructed even when config is null.
        tencentKeeper = TencentKeeper(config)
    }

    override fun isAppInstalled(context: Context): ClientInstallState {
        MethodTracer.i(111031)
        // A missing Tencent instance reports Error rather than Uninstalled.
        val tencentInstance = tencentKeeper.getTencentInstance(context)
            ?: return ClientInstallState.Error(IllegalStateException("tencent instance init failed")).apply {
                MethodTracer.o(111031)
            }
        return try {
            // Counts as installed when either QQ or TIM is present; an exception from the check is
            // logged and returned as Error.
            if (tencentInstance.isQQInstalled(context) || isTimInstalled(context)) {
                ClientInstallState.Installed
            } else {
                ClientInstallState.Uninstalled
            }
        } catch (e: Exception) {
            AuthLogzUtil.logE(TAG, e)
            ClientInstallState.Error(e)
        }.apply {
            MethodTracer.o(111031)
        }
    }

    /**
     * 是否安装了 TIM
     */
    private fun isTimInstalled(context: Context): Boolean {
        MethodTracer.i(111032)
        try {
            // TIM counts as installed only when the package manager gives a launch intent for its
            // package; any exception is logged and counts as not installed.
            context.packageManager.getLaunchIntentForPackage("com.tencent.tim")
                ?: return false.apply {
                    AuthLogzUtil.logW("没有安装Tim")
                    MethodTracer.o(111032)
                }

            return true.apply {
                MethodTracer.o(111032)
            }
        } catch (e: java.lang.Exception) {
            AuthLogzUtil.logE(TAG, e)
            return false.apply {
                MethodTracer.o(111032)
            }
        }
    }

    override fun authorize(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        onAuthorizeCallback: OnAuthorizeCallback,
        authParams: AuthParams?,
        scopes: Set<String>?
    ): Boolean {
        MethodTracer.i(111030)
        return startAuthorize(
            context = context,
            lifecycleOwner = lifecycleOwner,
            scopes = scopes?.ifEmpty { null }?.joinToString(",") ?: "all",
            onAuthorizeCallback = onAuthorizeCallback
        ).apply {
            MethodTracer.o(111030)
        }
    }

    private fun startAuthorize(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        scopes: String,
        onAuthorizeCallback: OnAuthorizeCallback,
    ): Boolean {
        MethodTracer.i(111029)
        // Without a Tencent instance the callback gets error code -2 and the method returns false.
        tencentKeeper.getTencentInstance(context)
            ?: return false.apply {
                onAuthorizeCallback.onAuthorizeFailed(
                    getPlatformType(),
                    AuthorizeError("api not valid , please check plugin config", -2)
                )
                MethodTracer.o(111029)
            }

        // Only Uninstalled aborts here, with code -3; an Error state still goes on to launch the
        // bridge activity.
        if (isAppInstalled(context) == ClientInstallState.Uninstalled) {
            return false.apply {
                onAuthorizeCallback.onAuthorizeFailed(
                    getPlatformType(),
                    AuthorizeError(
                        "qq not install",
                        -3
                    )
                )
                MethodTracer.o(111029)
            }

        }
        // The callback is registered against lifecycleOwner before the bridge activity is started.
        addAuthorizeCallback(lifecycleOwner, onAuthorizeCallback)
        QQAuthBridgeActivity.startIntent(context, scopes)

        postAuthCallEvent()
        MethodTracer.o(111029)
        return true
    }

    override fun destroy(context: Context): Boolean {
        MethodTracer.i(111033)
        AuthLogzUtil.logI(TAG, "destroy")
        // Releases the keeper before clearing callbacks; always returns true.
        tencentKeeper.release()
        clearAuthorizeCallback()
        MethodTracer.o(111033)
        return true
    }

    /**
     * This 0 is the platform type passed to onAuthorizeFailed for both failure paths.
     */
    override fun getPlatformType(): Int {
        return 0
    }
}

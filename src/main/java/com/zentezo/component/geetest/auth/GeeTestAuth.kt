/*
 * Wraps a GeeTest CAPTCHA v4 client. A Builder collects the context, captcha id, timeout,
 * language, outside-touch behavior and three optional listeners, and build() hands them to the
 * constructor, which creates the config and the client at once. The client's success, failure and
 * web-view-shown callbacks are forwarded to the builder's listeners, and success and failure also
 * report a numeric status through GeeTestRds. verifyWithCaptcha, cancel and destroy pass straight
 * to the client, catching and logging any exception so none reaches the caller.
 */
package com.zentezo.component.geetest.auth

import android.content.Context

import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import com.zentezo.component.geetest.auth.listener.OnFailureListener
import com.zentezo.component.geetest.auth.listener.OnSuccessListener
import com.zentezo.component.geetest.auth.listener.OnWebViewShowListener
import com.zentezo.component.geetest.auth.rds.GeeTestRds
import com.zentezo.component.geetest.auth.utils.GTLogUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class GeeTestAuth(builder: Builder) {

    private val onSuccessListener: OnSuccessListener?
    private val onFailureListener: OnFailureListener?
    private val onWebViewShowListener: OnWebViewShowListener?
    // gt4 初始化配置
    private val config: GTCaptcha4Config

    private var gtCaptcha4Client: GTCaptcha4Client ?= null


    /**
     * The anonymous callbacks read the listener fields only when the client fires them, and by
     * then the assignments at the end of this block have run.
     */
    init {
        //关闭 Debug模式
        val configBuilder = GTCaptcha4Config.Builder()
            .setDebug(false)
            .setTimeOut(builder.timeOut)
            .setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        // A null or blank language is skipped, so the config builder keeps its own language
        // setting.
        builder.language?.let { language ->
            if (language.isNotBlank()) {
                configBuilder.setLanguage(language)
            }
        }
        this.config = configBuilder.build()

        // Reading builder.mContext and builder.captchaId here throws
        // UninitializedPropertyAccessException if setActivity or setCaptchaId was never called,
        // since both are lateinit.
        gtCaptcha4Client = GTCaptcha4Client.getClient(builder.mContext)
            .init(builder.captchaId, this.config)
            //验证成功回调，返回验证结果
            .addOnSuccessListener(object : GTCaptcha4Client.OnSuccessListener {
                override fun onSuccess(isSuccess: Boolean, response: String) {
                    MethodTracer.i(121000)
                    onSuccessListener?.onSuccess(isSuccess, response)
                    // Status 0 marks a passed check and 1 a failed one; internal errors use 2
                    // below, together with the error message.
                    GeeTestRds.postStatus(if (isSuccess) 0 else 1)
                    MethodTracer.o(121000)
                }
            })
            //验证控件内部发生错误回调
            .addOnFailureListener(object : GTCaptcha4Client.OnFailureListener {
                override fun onFailure(errorMsg: String) {
                    MethodTracer.i(121001)
                    // Here the status is posted before the listener runs, whereas the success path
                    // notifies the listener first.
                    GeeTestRds.postStatus(2, errorMsg)
                    onFailureListener?.onFailure(errorMsg)
                    MethodTracer.o(121001)
                }
            })
            //验证窗口已显示
            .addOnWebViewShowListener(object : GTCaptcha4Client.OnWebViewShowListener {
                override fun onWebViewShow() {
                    MethodTracer.i(121002)
                    onWebViewShowListener?.onWebViewShow()
                    MethodTracer.o(121002)
                }
            })
        onFailureListener = builder.onFailureListener
        onSuccessListener = builder.onSuccessListener
        onWebViewShowListener = builder.onWebViewShowListener
    }

    class Builder() {

        //验证成功回调，返回验证结果
        internal var onSuccessListener: OnSuccessListener? = null

        //验证控件内部发生错误回调
        internal var onFailureListener: OnFailureListener? = null

        //验证窗口已显示
        internal var onWebViewShowListener: OnWebViewShowListener? = null

        internal lateinit var mContext: Context

        /**
         * 30 * 1000 = 30000, passed unchanged to the config's setTimeOut unless timeOut() replaces
         * it.
         */
        internal var timeOut: Int = 30 * 1000

        internal var canceledOnTouchOutside: Boolean = false

        internal var language: String? = null

        internal lateinit var captchaId: String

        fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setActivity(context: Context): Builder {
            MethodTracer.i(121007)
            this.mContext = context
            MethodTracer.o(121007)
            return this
        }

        fun setCaptchaId(captchaId: String): Builder {
            MethodTracer.i(121008)
            this.captchaId = captchaId
            MethodTracer.o(121008)
            return this
        }

        fun setLanguage(language: String): Builder {
            MethodTracer.i(121009)
            this.language = language
            MethodTracer.o(121009)
            return this
        }

        fun setOnSuccess(onSuccessListener: OnSuccessListener): Builder {
            MethodTracer.i(121010)
            this.onSuccessListener = onSuccessListener
            MethodTracer.o(121010)
            return this
        }

        fun setFailed(onFailureListener: OnFailureListener): Builder {
            MethodTracer.i(121011)
            this.onFailureListener = onFailureListener
            MethodTracer.o(121011)
            return this
        }

        fun setOnWebViewShow(onWebViewShowListener: OnWebViewShowListener): Builder {
            MethodTracer.i(121012)
            this.onWebViewShowListener = onWebViewShowListener
            MethodTracer.o(121012)
            return this
        }

        fun timeOut(timeOut: Int): Builder {
            this.timeOut = timeOut
            return this
        }

        /**
         * setActivity and setCaptchaId must both be called first; every other setting has a
         * default or may stay null.
         */
        fun build(): GeeTestAuth {
            MethodTracer.i(121013)
            val auth = GeeTestAuth(this)
            MethodTracer.o(121013)
            return auth
        }

    }

    fun verifyWithCaptcha() {
        MethodTracer.i(121014)
        try {
            // Any exception is logged through GTLogUtils and not rethrown; cancel and destroy
            // below handle exceptions the same way.
            gtCaptcha4Client?.verifyWithCaptcha()
        } catch (e: Exception) {
            GTLogUtils.error(e)
        }
        MethodTracer.o(121014)
    }

    fun cancel() {
        MethodTracer.i(121015)
        try {
            gtCaptcha4Client?.cancel()
        } catch (e: Exception) {
            GTLogUtils.error(e)
        }
        MethodTracer.o(121015)
    }

    fun destroy() {
        MethodTracer.i(121016)
        try {
            gtCaptcha4Client?.destroy()
            // The debug line is written only when the client's destroy returns without throwing.
            GTLogUtils.debug("destroy")
        } catch (e: Exception) {
            GTLogUtils.error(e)
        }
        MethodTracer.o(121016)
    }

}

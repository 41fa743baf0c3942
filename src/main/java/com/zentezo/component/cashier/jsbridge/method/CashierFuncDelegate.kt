/*
 * Declares the host-supplied callbacks the cashier JS bridge relies on: token delivery, login,
 * event reporting, session and app info, and the older generic sync and async hooks. The
 * dispatcher looks up custom methods in the extra method provider passed to the constructor. If
 * that provider is null, or the name is not in it, unmatched calls go straight to invoke and
 * async. Members deprecated at ERROR level cannot be called from Kotlin and only return fixed
 * values.
 */
package com.zentezo.component.cashier.jsbridge.method

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 收银台JSBridge方法委托.
 */
abstract class CashierFuncDelegate(
    internal val extraMethodProvider: CashierExtraMethodProvider?,
) {

    @Deprecated(message = "已废弃旧版签注，不需要再实现", level = DeprecationLevel.ERROR)
    fun getSignUrl(): String = ""

    @Deprecated(message = "已废弃旧版签注，不需要再实现", level = DeprecationLevel.ERROR)
    fun getUdid(): String = ""

    /**
     * 允许调用JSBridge的URL白名单，默认为空.
     */
    fun getUrlPatternWhiteList(): List<String> {
        // This method is final and always returns an empty list, so subclasses cannot supply a
        // whitelist through it.
        MethodTracer.i(91825)
        val list = emptyList<String>()
        MethodTracer.o(91825)
        return list
    }

    @Deprecated(message = "已废弃旧版签注，不需要再实现", level = DeprecationLevel.ERROR)
    fun requestVerifySign(
        url: String,
        sign: String,
        extraData: String,
        onReceiveServerVerifyResult: (Boolean) -> Unit,
    ): Boolean {
        MethodTracer.i(91826)
        MethodTracer.o(91826)
        // Reports success without any check and never calls onReceiveServerVerifyResult.
        return true
    }

    /**
     * 处理Token分发.
     *
     * @param tokenCallback 回调方法，将token值作为参数回调出去;
     */
    abstract fun getToken(url: String, needRefresh: Boolean, tokenCallback: ((token: String) -> Unit))

    /**
     * 去登录页面.
     */
    abstract fun gotoLogin(): Boolean

    /**
     * 用于跟踪量化日志.
     * @param eventId 埋点ID
     * @param extraData 自定义伴随其他参数
     */
    abstract fun reportEvent(eventId: String, extraData: String): Boolean

    /**
     * 同步方法调用.
     *
     * @param method 方法名
     * @param params 方法参数
     * @return 执行状态和信息，可为空
     */
    @Deprecated(message = "建议通过构造函数[CashierExtraMethodProvider]方法添加自定义方法", level = DeprecationLevel.WARNING)
    abstract fun invoke(method: String, params: Map<String, String>): JsbCallbackDetail?

    /**
     * 获取用户登录态信息
     */
    abstract fun getSessionUser(): Map<String, String>

    /**
     * 获取App信息
     */
    abstract fun getAppInfo(): Map<String, String>

    /**
     * JSBridge方法能否被调用判断.
     * 所实现的方法是否已经被提供.
     */
    @Deprecated(message = "建议通过构造函数[CashierExtraMethodProvider]方法添加自定义方法", level = DeprecationLevel.WARNING)
    abstract fun isSupportFunc(funcName: String): Boolean

    /**
     * 异步方法调用.
     *
     * @param method 调用的方法名
     * @param params 方法的入参
     * @param resultCallback 异步回调的数据通过此回调来返回给JS
     * 设计：前端回传的数据为Map<String, String> 对应Json-Object
     */
    @Deprecated(message = "建议通过构造函数[CashierExtraMethodProvider]方法添加自定义方法", level = DeprecationLevel.WARNING)
    abstract fun async(method: String, params: Map<String, String>, resultCallback: (result: JsbCallbackDetail) -> Unit)

}

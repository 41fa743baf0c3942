package com.zentezo.component.cashier.jsbridge.method

import android.content.Context
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.jsbridge.JsBridgeMethodListener
import com.zentezo.component.cashier.jsbridge.JsBridgeTrigger
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.bean.JsbStatus
import com.zentezo.component.cashier.jsbridge.permission.JsbPermission
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.jsbridge.permission.JsbUrlVerifier
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.cashier.utils.logW
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

internal class CashierJsbDispatcher(
    context: Context,
    cashierView: CashierView,
    entranceUrl: String,
    val delegate: CashierFuncDelegate,
    val jsBridgeTrigger: JsBridgeTrigger,
) : JsBridgeMethodListener {

    private val jsbUrlVerifier = JsbUrlVerifier(entranceUrl, delegate = delegate, JsbPermission())

    /**
     * 注册原生可实现的JSB方法映射.
     */
    private val funcImplMap = JsbFuncMap()

    private val pageRef: SoftReference<CashierView> = SoftReference(cashierView)

    private val applicationContext = context.applicationContext

    private val jsbScope: CoroutineScope =
        MainScope() + CoroutineName("CashierJsbDispatcher") + CoroutineExceptionHandler { _, throwable ->
            logE(throwable)
        }

    /**
     * 校验当前页面URL是否有权限调用该JSB方法.
     *
     * @param url 当前页面的URL
     * @param jsBridgeFunction 要调用的内建JSB方法
     */
    private fun checkPermission(url: String, jsBridgeFunction: JsBridgeFunction): Boolean {
        MethodTracer.i(91830)
        val middle = when (val permission: JsbPermissionType = jsBridgeFunction.getPermissionType()) {
            is JsbPermissionType.PassType -> {
                true
            }
            is JsbPermissionType.SignType -> {
                val pass = jsbUrlVerifier.isMatched(url)
                pass
            }
            is JsbPermissionType.UrlPattern -> {
                try {
                    val pattern: String = permission.urlPattern
                    val regex = Regex(pattern)
                    val matched = regex.matches(url)
                    matched
                } catch (e: Exception) {
                    logE(e)
                    false
                }
            }
        }
        MethodTracer.o(91830)
        return middle
    }

    override fun onDestroy() {
        MethodTracer.i(91829)
        jsbScope.cancel()
        MethodTracer.o(91829)
    }

    override fun onReceivedJsbMessage(
        url: String,
        method: String,
        params: String,
        callback: (JsbCallbackDetail?) -> Unit,
    ) {
        MethodTracer.i(91828)
        logI("onReceivedJsbMessage url = $url method = $method params = $params")

        val paramsMap: Map<String, String> = try {
            if (params.isBlank() || params == "undefined" || params == "null") {
                emptyMap()
            } else {
                gson.fromJson(params, Map::class.java) as Map<String, String>
            }
        } catch (e: Exception) {
            logI(e.message ?: "")
            emptyMap()
        }

        val jsbExtraInfo = ExtraInfo(
            context = applicationContext,
            pageRef = pageRef,
            url = url,
            jsBridgeTrigger = jsBridgeTrigger,
            funcImplMap = funcImplMap,
            coroutineScope = jsbScope,
        )

        funcImplMap[method]?.apply {
            // 内建Jsb方法
            if (this@CashierJsbDispatcher.checkPermission(jsbExtraInfo.url, this)) {
                logI("接收Jsb方法（内置实现） [$method] - $params")
                invoke(paramsMap, callback, delegate, jsbExtraInfo)
            } else {
                logE("签名失败，无权限调用Jsb方法")
                callback.invoke(JsbCallbackDetail.createStatusInstance(JsbStatus.NO_PERMISSION))
            }
        } ?: run {
            // 业务定制的JSB方法透传
            logI("接收Jsb方法（透传业务） [$method] - $params")

            val methods = delegate.extraMethodProvider?.methods
            val view = pageRef.get()
            if (view == null) {
                logW("页面已销毁，取消 JSB 方法透传")
                return@run
            }

            val customMethod = methods?.get(method)
            if (null != customMethod) {
                customMethod.onCalled(view, paramsMap, callback)
            } else {
                // 同步方法调用
                callback.invoke(delegate.invoke(method, paramsMap))
                // 异步方法调用
                delegate.async(method, paramsMap, callback)
            }
        }
        MethodTracer.o(91828)
    }
}

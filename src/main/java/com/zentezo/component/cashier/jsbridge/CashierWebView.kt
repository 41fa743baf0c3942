/*
 * Hosts the cashier page in a WebView preset with JavaScript, DOM storage, zoom and third-party
 * cookies, and runs a two-way bridge with it. The init block installs CashierWebViewClientWrapper
 * around a replaceable inner client, whose page start and finish hooks reset and perform injection
 * of the bridge script from assets, and it registers LizhiJsInterface so page scripts can call
 * postMessage. Native replies and native-triggered events both go back as CustomEvents dispatched
 * on document through evaluateJavascript, posted to the UI thread. The view is also its own trace
 * listener, forwarding errors, navigations and scheme outcomes to CashierEventReporter.
 */
package com.zentezo.component.cashier.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.JsonObject
import com.zentezo.component.cashier.CashierManager
import com.zentezo.component.cashier.PaymentProxyProvider
import com.zentezo.component.cashier.event.CashierEventReporter
import com.zentezo.component.cashier.interfaces.WebViewTraceEventListener
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.bean.JsbStatus
import com.zentezo.component.cashier.jsbridge.bean.JsbTriggerDetail
import com.zentezo.component.cashier.utils.LoadJsFileUtils
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.cashier.utils.logW
import java.net.URI

private const val JSB_BEAN_NAME = "AndroidJsBridge"
private const val LZ_USER_AGENT = "AcmeRadio"
private const val URL_FILTER_SCHEME = "acme"

@SuppressLint("SetJavaScriptEnabled")
open class CashierWebView(
    context: Context,
    attributesSet: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(context, attributesSet, defStyle), JsBridgeTrigger, WebViewTraceEventListener {

    constructor(context: Context, attributesSet: AttributeSet? = null) :
            this(context, attributesSet, android.R.attr.webViewStyle)

    /**
     * Loaded from assets on first use; an empty result means the bridge script is never injected.
     */
    private val lizhiJsContent: String by lazy {
        LoadJsFileUtils.loadSimplifyJsFromAssets(context)
    }

    private val lizhiJsInterface = LizhiJsInterface()

    var onReceiveTitle: ((String?) -> Unit)? = null
    var onError: (() -> Unit)? = null
    var jsBridgeMethodListener: JsBridgeMethodListener? = null

    /**
     * True once the bridge script has run on the current page; every page start whose URL scheme
     * is not "lizhi" clears it, so each such navigation is injected again when it finishes.
     */
    private var mIsInjectJs: Boolean = false
    private var webViewClientWrapper: CashierWebViewClientWrapper? = null
    /**
     * Both stay empty until setTraceInfo is called, so reports sent before that carry an empty
     * trace id and source.
     */
    private var pageTraceId: String = ""
    private var source: String = ""


    init {
        @Suppress("DEPRECATION")
        settings.javaScriptEnabled = true
        settings.userAgentString += " CylaVik"
        settings.loadsImagesAutomatically = true
        settings.blockNetworkImage = false
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        if (CashierManager.isDebug) {
            setWebContentsDebuggingEnabled(true)
        }

        settings.mediaPlaybackRequiresUserGesture = false

        // https 页面不加载 http 脚本与框架，http 图片与媒体仍可加载
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        // The wrapper starts with a plain WebViewClient as its delegate. Page start resets the
        // injection flag, and page finish injects the bridge and then passes the current title to
        // onReceiveTitle.
        webViewClientWrapper =
            CashierWebViewClientWrapper(context, WebViewClient(), this).also {
                it.onPageStartedAction = { _, url ->
                    logD("onPageStartedAction")
                    checkIsNeedInjectJs(url)
                }

                it.onPageFinishedAction = { webView, url ->
                    logD("onPageFinishedAction")
                    injectJsBridgeFile(webView, url)
                    onReceiveTitle?.invoke(title)
                }

                it.onError = {
                    onError?.invoke()
                }
            }

        // Calls the superclass directly because this class's own setWebViewClient only swaps the
        // wrapper's delegate and would never install the wrapper itself.
        super.setWebViewClient(webViewClientWrapper!!)

        webChromeClient = object : WebChromeClient() {

            // In debug builds console output is logged and marked as handled; otherwise the
            // default handling applies.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (CashierManager.isDebug) {
                    logI("console msg = ${consoleMessage?.message()}")
                    return true
                }
                return super.onConsoleMessage(consoleMessage)
            }

            /**
             * 拦截Alert，仅记录日志并直接确认
             */
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                logW("onJsAlert: $message")
                result?.confirm()
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                onReceiveTitle?.invoke(title)
            }
        }

        // Page scripts reach postMessage and log under this global name; only methods marked
        // @JavascriptInterface are exposed.
        addJavascriptInterface(lizhiJsInterface, "AndroidJsBridge")
    }

    /**
     * A null or malformed URL makes URI.create throw; the error is only logged and the flag keeps
     * its value.
     */
    private fun checkIsNeedInjectJs(url: String?) {
        try {
            URI.create(url)?.let {
                if ("lizhi" != it.scheme) {
                    mIsInjectJs = false
                }
            }
        } catch (e: Exception) {
            logE(e)
        }
    }

    private fun injectJsBridgeFile(webView: WebView?, url: String?) {
        if (webView == null) {
            return
        }

        try {
            // Injects at most once per page: skipped when already done, when the scheme is
            // "lizhi", or when the asset script is empty; the version object is evaluated before
            // the script.
            if (!mIsInjectJs) {
                URI.create(url)?.let {
                    if ("lizhi" == it.scheme) {
                        // Leaves only the let block, so a "lizhi" page neither injects the script
                        // nor sets the flag.
                        return@let
                    }

                    if (lizhiJsContent.isNotEmpty()) {
                        logI("onPageFinished, InjectJs. url:%s", url ?: "null")
                        webView.evaluateJavascript(LoadJsFileUtils.jsBridgeVersionObject, null)
                        webView.evaluateJavascript(lizhiJsContent) { s ->
                            logI("JSWebViewActivity Webview onPageFinished onReceiveValue $s")
                        }
                        logI("onPageFinished loadJsFromAssets")
                        mIsInjectJs = true
                    }
                }
            }
        } catch (e: Exception) {
            logE(e)
        }
    }

    /**
     * A client set from outside becomes the wrapper's delegate, so interception, hooks and trace
     * reporting still run first; passing a wrapper does nothing.
     */
    override fun setWebViewClient(webViewClient: WebViewClient) {
        if (webViewClient !is CashierWebViewClientWrapper) {
            webViewClientWrapper?.webViewClient = webViewClient
        }
    }

    /**
     * Removes the bridge names, calls the listener's onDestroy and drops it, then clears
     * PaymentProxyProvider; messages that arrive later find no listener and are dropped.
     */
    fun clear() {
        removeJavascriptInterface(lizhiJsContent)
        removeJavascriptInterface("AndroidJsBridge")
        jsBridgeMethodListener?.onDestroy()
        jsBridgeMethodListener = null
        PaymentProxyProvider.clear()
    }

    /**
     * Trace callbacks from the wrapper; errType is 0 for load errors, 1 for HTTP errors and 2 for
     * SSL errors, as the wrapper sets them.
     */
    override fun onError(
        url: String,
        errCode: Int,
        errType: Int,
        errMsg: String,
        isForMainFrame: Boolean
    ) {
        CashierEventReporter.reportCashierPageLoadError(
            pageTraceId,
            source,
            isForMainFrame,
            url,
            errCode,
            errType,
            errMsg
        )
    }

    override fun onNavigate(url: String) {
        CashierEventReporter.reportCashierNavigationAction(
            pageTraceId,
            source,
            url
        )
    }

    override fun onSchemeHandled(url: String, success: Boolean, message: String) {
        CashierEventReporter.reportCashierSchemeHandleEvent(
            pageTraceId,
            source,
            url,
            success,
            message
        )
    }

    /**
     * Call before loading so that every report from this view carries the page trace id and
     * source.
     */
    fun setTraceInfo(pageTraceId: String, source: String) {
        this.pageTraceId = pageTraceId
        this.source = source
    }

    /**
     * JS接口回调
     */
    inner class LizhiJsInterface {

        /**
         * JS发起方法通知
         */
        @JavascriptInterface
        fun postMessage(method: String?, params: String?, callback: String) {
            // Called on a WebView background thread, so the work is posted to the UI thread, where
            // reading url is allowed; a null method is dropped and null params become an empty
            // string.
            logD("postMessage method = $method, params = $params, callback = $callback, thread = ${Thread.currentThread().name}")
            method?.let {
                post {
                    // A failure reading url is logged and replaced by an empty string so the
                    // message is still dispatched.
                    val url: String = try {
                        this@CashierWebView.url ?: ""
                    } catch (e: Exception) {
                        logE(e)
                        ""
                    }

                    // With no listener the message is dropped and the page never gets a callback.
                    // Otherwise the listener answers through this lambda: null becomes a FAILED
                    // status reply, a status read that throws counts as failed with the exception
                    // message attached, and every reply gets the page's callback id before it is
                    // sent back.
                    jsBridgeMethodListener?.onReceivedJsbMessage(
                        url,
                        method,
                        params ?: ""
                    ) { resp ->
                        if (resp == null) {
                            nativeCallback(
                                JsbCallbackDetail.createStatusInstance(JsbStatus.FAILED)
                            )
                            return@onReceivedJsbMessage
                        }

                        val isFailed = try {
                            resp.status == JsbStatus.FAILED.value
                        } catch (e: Exception) {
                            logE(e)
                            resp.putErrorMsg(e.message ?: "")
                            true
                        }

                        if (isFailed) {
                            logE("Jsb错误 [$method], 原因: ${resp.errorMsg}")
                        } else {
                            logD("Jsb成功 [$method], 参数: ${resp.paramsAsJsonString}")
                        }
                        resp.setCallbackId(callback)
                        nativeCallback(resp)
                    }
                }
            }
        }

        /**
         * 原生 - JavaScript 触发调用
         */
        fun nativeCallback(ret: JsbCallbackDetail) {
            // Not callable from JavaScript because it lacks @JavascriptInterface; the serialized
            // reply becomes the init object of a 'LizhiJSBridgeCallback' CustomEvent dispatched on
            // document.
            val jsonStr = gson.toJson(ret)
            logD("nativeCallback data=$jsonStr")
            val jsCallback = "(function() { var event = new CustomEvent('LizhiJSBridgeCallback', " +
                    jsonStr +
                    ");\n" +
                    "document.dispatchEvent(event)}());"
            // U+2028 and U+2029 are legal inside JSON but end lines in older JavaScript source, so
            // they are escaped before evaluation.
            val callback = jsCallback
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")

            // evaluateJavascript must run on the UI thread, so it is queued there whatever thread
            // the reply arrives on.
            post {
                evaluateJavascript(callback) { s ->
                    logD("onReceiveValue s=$s")
                }

            }

        }

        @JavascriptInterface
        fun log(msg: String?) {
            logI("log:msg=$msg")
        }
    }

    /**
     * 直接传Json字符串给触发JSbridgetrigger,哪里调用就填写哪里的Json字符串就可以
     */
    override fun triggerJsEvent(
        eventName: String,
        jsonParam: String?,
        callback: ValueCallback<String>?
    ) {
        // Wraps a ready-made JSON string as the params of the named event and hands it to the
        // overload below.
        val jsbTriggerDetail = JsbTriggerDetail(eventName).apply {
            putParams(jsonParam)
        }
        triggerJsEvent(jsbTriggerDetail, callback)
    }

    /**
     * 原生 - JavaScript 触发调用
     */
    override fun triggerJsEvent(retJson: JsbTriggerDetail, callback: ValueCallback<String>?) {
        // Dispatches a 'LizhiJSBridgeListener' CustomEvent whose init object is the serialized
        // trigger; callback, when given, receives the evaluation result.
        val jsonStr = gson.toJson(retJson)
        logD("触发on Jsb事件[${retJson.functionName}] - ${retJson.paramsAsJsonString}")
        val js = "(function() { var event = new CustomEvent('LizhiJSBridgeListener', " + jsonStr + ");\n" +
                "document.dispatchEvent(event)}());"
        post {
            evaluateJavascript(js) { s ->
                logD("onReceiveValue s=$s")
                callback?.onReceiveValue(s)
            }
        }
    }

    /**
     * Each trigger below only names a page event and adds its fields; e.g.
     * triggerGoBackEvent(null) sends depositNativeGoBack with source set to an empty string.
     */
    override fun triggerFinishRealNameAuth() {
        triggerJsEvent(JsbTriggerDetail("onFinishRealNameAuth"))
    }

    override fun triggerAppStateEvent(isForeground: Boolean) {
        triggerJsEvent(JsbTriggerDetail("onAppStateChanged").put("isForeground", isForeground))
    }

    override fun triggerConfirmDialogEvent(type: String, id: String) {
        triggerJsEvent(
            JsbTriggerDetail("confirmAction")
                .put("actionBtn", type)
                .put("id", id)
        )
    }

    override fun triggerGoBackEvent(source: String?) {
        triggerJsEvent(
            JsbTriggerDetail("depositNativeGoBack")
                .put("source", source ?: "")
        )
    }

    override fun triggerOnVerifyAdditionalResult(orderId: String, verifyData: JsonObject) {
        triggerJsEvent(
            JsbTriggerDetail("onVerifyAdditionalResult")
                .put("orderId", orderId)
                .put("verifyData", verifyData)
        )
    }
}

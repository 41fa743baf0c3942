/*
 * Hosts an HTML game in a web view and links the page to SoofunGameSDK in both directions. Page
 * script calls the NativeBridge interface, which forwards events to the SDK as numeric codes: -100
 * for loaded, -101 for destroy and -102 for recharge. Native code calls back into the page through
 * the do...JsCall methods. loadGame stores the config before loading, so that getConfig can answer
 * through a callback that the script names. Failures of the main page are turned into a readable
 * message and posted with code -103.
 */
package com.zentezo.seal.soofun.sdk

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.zentezo.component.itnet.base.ext.toJsonOrEmpty
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.soofun.sdk.bean.GameConfigData
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.SslError2
import com.dorvinia.cylavik.sdk.webview.SslErrorAction
import com.dorvinia.cylavik.sdk.webview.WebRequestBase
import com.dorvinia.cylavik.sdk.webview.WebResourceError2
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener
import org.json.JSONObject

class SoofunGameView : LWebView {

    companion object {
        /**
         * Matches an existing Seal token up to the next whitespace, so appendSealVersion replaces
         * an older version instead of adding a second tag.
         */
        private val sealUaRegex = "Seal/\\S+".toRegex()
        /**
         * Accepts only dotted identifier paths: "app.onConfig" passes, while "app.onConfig()" or
         * "a;b" fail, so only a plain name is ever spliced into the evaluated script.
         */
        private val jsCallbackRegex = "[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*".toRegex()
    }

    /**
     * Set by loadGame, read by getConfig on the bridge thread, and cleared after the base view is
     * destroyed.
     */
    private var config: GameConfigData? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun destroy() {
        super.destroy()
        config = null
    }

    /**
     * 拼接版本信息
     */
    fun appendSealVersion(sdkVersionName: String) {
        // A null user agent leaves settings unchanged. For version 2.0, "Mozilla/5.0 Seal/1.0"
        // becomes "Mozilla/5.0 Seal/2.0" and "Mozilla/5.0" becomes "Mozilla/5.0 Seal/2.0". An
        // empty agent gives just "Seal/2.0" because of the outer trim.
        settings.getUserAgent()?.let { currentUA ->
            val versionTag = "Seal/${sdkVersionName}"
            settings.setUserAgent(if (sealUaRegex.containsMatchIn(currentUA)) {
                currentUA.replace(sealUaRegex, versionTag)
            } else {
                "${currentUA.trim()} $versionTag".trim()
            })
        }
        logE("SoofunMod", "settings.userAgentString = ${settings.getUserAgent()}")
    }

    /**
     * If the base call throws while starting evaluation, the error is not rethrown. Instead an
     * event carrying the script text and error code 410003 is posted.
     */
    fun evaluateJavascript(javascript: String, callback: (String) -> Unit) {
        var hasException = false
        try {
            super.evaluateJavascript(javascript) { callback(it) }
        } catch (t: Throwable) {
            hasException = true
        }
        if (hasException)
            SealRdsUtils.postEvent("EVENT_SEAL_GAME_WEB_CALL_JS_FAILED") {
                with(SealRdsUtils) { putSealError(javascript, 410003, "执行Js方法报错") }
            }
    }

    inner class InnerJSBridge {
        @JavascriptInterface
        fun gameLoaded(params: String?) {
            SoofunGameSDK.let {
                // Registers this view with the SDK before posting -100, so the SDK already has a
                // view to call back into when it handles the loaded message.
                it.setGameView(this@SoofunGameView)
                it.postMessage(-100, params)
            }
        }

        @JavascriptInterface
        fun gameRecharge(params: String?) {
            SoofunGameSDK.postMessage(-102, params)
        }

        @JavascriptInterface
        fun destroy(params: String?) {
            SoofunGameSDK.postMessage(-101, params)
        }

        @JavascriptInterface
        fun sendGameAction(params: String?) {
            // A null payload is dropped without dispatching anything.
            SoofunGameSDK.dispatchParams(params ?: return)
        }

        @JavascriptInterface
        fun getConfig(params: String?) {
            // params 字符串形如：{"jsCallback":"function"}
            val configStr = config.toJsonOrEmpty()
            // Malformed JSON, a missing callback or a name rejected by jsCallbackRegex all end
            // quietly without a script call. The report below is sent in every case.
            params?.let {
                try {
                    val jsonObject = JSONObject(params)
                    val jsCallback = jsonObject.optString("jsCallback")
                    if (jsCallback.isNotEmpty() && jsCallbackRegex.matches(jsCallback)) {
                        // Evaluation is posted to the UI thread because this bridge method runs
                        // off it.
                        post {
                            // For the callback "app.onConfig", the evaluated script is
                            // app.onConfig(<config JSON>).
                            evaluateJavascript("${jsCallback}($configStr)") {
                                logI(params, it)
                            }
                        }
                    }
                } catch (t: Throwable) {
                }
            }

            SealRdsUtils.reportCallBack("getConfig", "params:$params, config:$configStr")
        }
    }

    fun doActionUpdateJsCall(params: String) {
        // For params {"a":1}, this builds javascript:gameActionUpdate({"a":1}). The params are
        // inserted unescaped, so they must already be a valid JavaScript expression.
        val url = String.format("javascript:%s(%s)", "gameActionUpdate", params)
        evaluateJavascript(url) { logI("SoofunMod", it) }
    }

    fun doWalletUpdateJsCall(params: String) {
        val url = String.format("javascript:%s(%s)", "walletUpdate", params)
        evaluateJavascript(url) { logI("SoofunMod", it) }
    }

    fun doSoundUpdateJsCall(params: String) {
        val url = String.format("javascript:%s(%s)", "soundUpdate", params)
        evaluateJavascript(url) { logI("SoofunMod", it) }
    }

    override fun initView(context: Context) {
        super.initView(context)

        // 背景透明
        setBackgroundColor(0)

        val settings = this.settings
        settings.setJavaScriptEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setAllowUniversalAccessFromFileURLs(false)
        // Cached resources are used even when stale, and the network is only used on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setAppCachePath(context.filesDir.absolutePath)
        settings.setSupportZoom(true)
        settings.setUseWideViewPort(true)
        settings.setMediaPlaybackRequiresUserGesture(false)
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        setWebViewClient(object : WebViewClientListener() {
            // Used by the four-argument onReceivedError overload, which has no main-frame flag. It
            // reports only failures of the URL being loaded, and only before that page finishes.
            var pageFinished = false
            var currentUrl = ""
            override fun onPageStarted(view: LWebView, url: String, favicon: Bitmap?) {
                pageFinished = false
                currentUrl = url
            }

            override fun onPageFinished(view: LWebView, url: String) {
                pageFinished = true
            }

            override fun onReceivedError(
                view: LWebView,
                request: WebRequestBase,
                rsp: WebResourceError2
            ) {
                super.onReceivedError(view, request, rsp)
                // Failures of subresources such as images or scripts are ignored, so only a failed
                // page load is reported.
                if (request.isForMainFrame()) {
                    reportLoadError(rsp.getErrorCode(), rsp.getDescription()?.toString())
                }
            }

            override fun onReceivedSslError(
                view: LWebView,
                handler: SslErrorAction?,
                error: SslError2?
            ) {
                super.onReceivedSslError(view, handler, error)
                // The SSL error is only logged, never posted to the SDK. Whether the load goes on
                // is left to the superclass handling.
                val msg = when (error?.getPrimaryError()) {
                    SslError.SSL_NOTYETVALID -> {
                        "证书尚未生效"
                    }
                    SslError.SSL_EXPIRED -> {
                        "证书已过期"
                    }
                    SslError.SSL_IDMISMATCH -> {
                        "证书域名不匹配"
                    }
                    SslError.SSL_UNTRUSTED -> {
                        "证书不受信任"
                    }
                    SslError.SSL_DATE_INVALID -> {
                        "证书日期无效"
                    }
                    else -> {
                        "证书无效"
                    }
                }
                logE("SoofunMod", "onReceivedSslError msg=$msg")
            }

            override fun onReceivedError(
                view: LWebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (!pageFinished && failingUrl == currentUrl) {
                    reportLoadError(errorCode, description)
                }
            }

            override fun onReceivedHttpError(
                view: LWebView,
                request: WebRequestBase,
                errorResponse: InterceptedResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (request.isForMainFrame()) {
                    // HTTP status codes such as 404 match none of the negative WebViewClient
                    // ERROR_ constants, so reportLoadError falls back to the reason phrase.
                    reportLoadError(errorResponse.statusCode, errorResponse.reasonPhrase)
                }
            }

        })
        // Makes the bridge visible to page script as window.NativeBridge.
        addJavascriptInterface(InnerJSBridge(), "NativeBridge")
    }

    /**
     * 页面加载失败，通知上层
     */
    fun reportLoadError(errorCode: Int, description: String?) {
        // ERROR_CONNECT and ERROR_TIMEOUT share one message. Any other code uses the given
        // description, or a generic message when the description is null.
        val msg = when (errorCode) {
            WebViewClient.ERROR_CONNECT -> "连接失败，请检查网络后重试"
            WebViewClient.ERROR_HOST_LOOKUP -> "域名解析失败，请检查网络"
            WebViewClient.ERROR_TIMEOUT -> "连接失败，请检查网络后重试"
            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> "安全连接失败"
            else -> {
                description ?: "页面加载失败"
            }
        }
        SoofunGameSDK.postMessage(-103, msg)
    }

    fun loadGame(config: GameConfigData, gameURL: String) {
        // The config is stored before the load starts, so a getConfig call made during page
        // startup already finds it.
        this.config = config
        loadUrl(gameURL)
    }

}

/*
 * Connects a JavaScript WebView to native code by registering a Java object under
 * "AndroidJsBridge" and wrapping the caller's client listener, so the bridge script is evaluated
 * after a page finishes loading. Page messages reach postMessage on a WebView binder thread. Their
 * params are normalised, then they are posted to the main handler, where the current URL is
 * checked before JsSignBridge or the JsBridgeHandler handles them. Results return to the page as
 * CustomEvents dispatched by evaluated script. initJsSettings must run before pages load so that
 * bridgeName is filled. injectedJs and currentUrl are shared between the page callbacks and the
 * message path.
 */
package com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.impl

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback

import jsbridge.JsBridgeConfig
import reporter.UrlReporter
import app.webview.DefaultJsBridgeMessageListener
import app.webview.JsBridgeHandler
import com.google.gson.Gson
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.SslError2
import com.dorvinia.cylavik.sdk.webview.SslErrorAction
import com.dorvinia.cylavik.sdk.webview.WebRequestBase
import com.dorvinia.cylavik.sdk.webview.WebResourceError2
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsTriggerDetail
import com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.LZJsBridgeInterface
import com.dorvinia.cylavik.sdk.webview.utils.GsonProvider
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import com.dorvinia.cylavik.sdk.webview.utils.webViewMainHandler
import jsbridge.JsSignBridge
import jsbridge.JsUrlVerifier
import webview.jsbridge.JsBridgeLoader

import java.net.URI

/**
 * Implements LZJsBridgeInterface for one LJavaScriptWebView, and holds all per-page bridge state
 * for that view.
 */
class SimplifyJsBridgeImpl(
    override val webView: LJavaScriptWebView,
) : LZJsBridgeInterface {

    companion object {
        private const val TAG = "JsBridge"
    }

    /**
     * The Gson instance is fetched from GsonProvider on first use and reused for both event and
     * callback serialisation.
     */
    private val gsonLazy = lazy { GsonProvider.gson }
    private val gson get() = gsonLazy.value

    /**
     * Holds the bridge script source returned by JsBridgeLoader, which onPageFinished evaluates;
     * while empty, no injection happens.
     */
    private var bridgeName = ""
    private val messageBridge = JsMessageBridge()
    /**
     * True once the bridge script has been evaluated for the current page; onPageStarted clears it
     * for non-bridge-scheme URLs.
     */
    private var injectedJs = false
    private val mainHandler = webViewMainHandler
    /**
     * Last URL seen by onPageStarted; every incoming message is permission-checked against it at
     * dispatch time.
     */
    private var currentUrl = ""

    /**
     * Handles calls that JsSignBridge does not take; onDestroy resets it to a default instance.
     */
    override var jsBridgeMessageListener: JsBridgeHandler = DefaultJsBridgeMessageListener()

    override fun getWebChromeClient(
        webChromeClient: LWebChromeClient?
    ): LWebChromeClient? = webChromeClient

    /**
     * Exposes messageBridge to page script and loads the script text that onPageFinished will
     * inject.
     */
    override fun initJsSettings() {
        webView.addJavascriptInterface(messageBridge, "AndroidJsBridge")
        bridgeName = JsBridgeLoader.getSimplifyJsBridge(webView.context)
    }

    override fun getWebViewClient(webViewClientListener: WebViewClientListener?): WebViewClientListener {
        return object : WebViewClientListener() {
            /**
             * With no wrapped listener, both overloads return false, so the WebView loads the URL
             * itself.
             */
            override fun shouldOverrideUrlLoading(
                view: LWebView,
                url: String
            ): Boolean = webViewClientListener?.shouldOverrideUrlLoading(view, url) ?: false

            override fun shouldOverrideUrlLoading(
                view: LWebView,
                request: WebRequestBase
            ): Boolean = webViewClientListener?.shouldOverrideUrlLoading(view, request) ?: false

            /**
             * A URL whose scheme equals JsBridgeConfig.scheme() keeps injectedJs as it is, so
             * bridge-scheme navigations do not cause reinjection. A malformed URL makes URI.create
             * throw; the error is logged and currentUrl is still updated.
             */
            override fun onPageStarted(view: LWebView, url: String, favicon: Bitmap?) {
                try {
                    val scheme = URI.create(url).scheme
                    if (JsBridgeConfig.scheme() != scheme) {
                        injectedJs = false
                    }
                } catch (error: Exception) {
                    WebViewLog.errorWithTagAndThrowable(TAG, error)
                }
                currentUrl = url
                webViewClientListener?.onPageStarted(view, url, favicon)
            }

            /**
             * Injects only when the listener accepts the URL, nothing was injected yet, the scheme
             * is not the bridge scheme and the script is non-empty. For example, a first finish on
             * an https page with a non-empty bridgeName injects once, and a second finish on that
             * page skips the injection.
             */
            override fun onPageFinished(view: LWebView, url: String) {
                try {
                    val name = bridgeName
                    if (jsBridgeMessageListener.shouldOverrideUrlLoading(view, url)
                        && !injectedJs
                        && JsBridgeConfig.scheme() != URI.create(url).scheme
                        && name != null && name.isNotEmpty()
                    ) {
                        WebViewLog.infoWithTag(TAG, "onPageFinished, InjectJs. url: $url")
                        webView.run {
                            // Arms the one-shot load callback that loadJavascriptIfNeeded fires
                            // and then disarms.
                            isLoadJavascript = true
                            evaluateJavascript(JsBridgeLoader.versionScript, null)
                            evaluateJavascript(name, ValueCallback { value ->
                                WebViewLog.infoWithTag(
                                    TAG,
                                    "JSWebViewActivity Webview onPageFinished onReceiveValue $value"
                                )
                                // The script's result arrived, so the 500 ms fallback is cancelled
                                // and the load callback runs now.
                                mainHandler.removeCallbacks(loadJsRunnable)
                                callLoadJavascriptIfNeeded()
                            })
                        }
                        WebViewLog.infoWithTag(TAG, "onPageFinished loadJsFromAssets")
                        // Fallback: if the evaluation result has not come back within 500 ms, the
                        // runnable fires the load callback instead.
                        mainHandler.postDelayed(loadJsRunnable, 500)
                        injectedJs = true
                    }
                } catch (error: Exception) {
                    WebViewLog.errorWithTagAndThrowable(TAG, error)
                }
                // The wrapped listener is notified whether or not injection ran or threw.
                webViewClientListener?.onPageFinished(view, url)
            }

            /**
             * This callback and the ones below only forward to the wrapped listener. The intercept
             * methods return null without one, which leaves the request to the WebView.
             */
            override fun onReceivedError(
                view: LWebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                webViewClientListener?.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedSslError(
                view: LWebView,
                sslErrorAction: SslErrorAction?,
                sslError: SslError2?
            ) {
                webViewClientListener?.onReceivedSslError(view, sslErrorAction, sslError)
            }

            override fun onReceivedError(
                view: LWebView,
                request: WebRequestBase,
                error: WebResourceError2
            ) {
                webViewClientListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: LWebView,
                request: WebRequestBase,
                errorResponse: InterceptedResponse
            ) {
                webViewClientListener?.onReceivedHttpError(view, request, errorResponse)
            }

            override fun shouldInterceptRequest(
                view: LWebView,
                url: String
            ): InterceptedResponse? = webViewClientListener?.shouldInterceptRequest(view, url)

            override fun shouldInterceptRequest(
                view: LWebView,
                request: WebRequestBase
            ): InterceptedResponse? = webViewClientListener?.shouldInterceptRequest(view, request)

        }
    }

    override fun isInjectJs(): Boolean = injectedJs

    /**
     * Native results go through the same CustomEvent path as answers to page messages.
     */
    override fun nativeCallback(ret: JsCallbackDetail) {
        messageBridge.sendCallback(ret)
    }

    /**
     * Removes both registered interface names and cancels any pending fallback. Resetting the
     * listener drops the reference to the old handler.
     */
    override fun onDestroy() {
        webView.run {
            removeJavascriptInterface(bridgeName)
            removeJavascriptInterface("AndroidJsBridge")
            mainHandler.removeCallbacks(loadJsRunnable)
        }
        jsBridgeMessageListener = DefaultJsBridgeMessageListener()
    }

    /**
     * Stops the 500 ms fallback from firing after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        mainHandler.removeCallbacks(loadJsRunnable)
    }

    private fun callLoadJavascriptIfNeeded() {
        loadJavascriptIfNeeded()
    }

    /**
     * Shared instance, so that removeCallbacks can cancel exactly the runnable that was posted.
     */
    private val loadJsRunnable = Runnable { runLoadJavascript() }

    /**
     * The serialised detail becomes the init object of a 'LizhiJSBridgeListener' CustomEvent
     * dispatched on document. Evaluation is posted to the view's thread, and the page's result is
     * handed to value.
     */
    override fun triggerJsEvent(retJson: JsTriggerDetail, value: ValueCallback<String>?) {
        var data = gson.toJson(retJson)
        WebViewLog.debugWithTag(TAG, "triggerJsEvent data=$data")
        val js =
            "(function() { var event = new CustomEvent('LizhiJSBridgeListener', $data);\ndocument.dispatchEvent(event)}());"
        webView.post { evaluateJs(js = js, callback = value) }
    }

    override fun triggerJsEvent(eventName: String, data: String?, value: ValueCallback<String>?) {
        // Builds a JsTriggerDetail from the event name and raw data, then reuses the detail
        // overload.
        val detail = JsTriggerDetail(eventName).apply { putParams(data) }
        triggerJsEvent(detail, value)
    }

    private fun runLoadJavascript() {
        loadJavascriptIfNeeded()
    }

    /**
     * Check-and-clear of isLoadJavascript ensures loadJavascriptCallBack runs once per injection,
     * even when both the value callback and the fallback runnable arrive.
     */
    private fun loadJavascriptIfNeeded() {
        if (webView.isLoadJavascript) {
            webView.isLoadJavascript = false
            webView.loadJavascriptCallBack()
        }
    }

    private fun evaluateJs(js: String, callback: ValueCallback<String>?) {
        webView.evaluateJavascript(js) { s -> notifyValueCallback(callback, s) }
    }

    private fun notifyValueCallback(callback: ValueCallback<String>?, value: String?) {
        WebViewLog.debugWithTag(TAG, "onReceiveValue s=$value")
        callback?.onReceiveValue(value)
    }

    inner class JsMessageBridge {
        private val permissionChecker = JsUrlVerifier()

        private val interceptor = JsSignBridge()

        @JavascriptInterface
        fun log(msg: String?) {
            WebViewLog.infoWithTag(TAG, "log:msg=" + msg)
        }

        /**
         * A blank but non-null method is reported and still dispatched, while a null method is
         * only reported. Dispatch is posted to the main handler, so the WebView and listener are
         * touched on that thread rather than on the binder thread.
         */
        @JavascriptInterface
        fun postMessage(method: String?, params: String?, callback: String) {
            WebViewLog.debugWithTag(
                TAG,
                "postMessage method = $method, params = $params, callback = $callback"
            )
            if (method.isNullOrBlank()) {
                UrlReporter.report(
                    currentUrl, true, null, method, params,
                    1, "method is null or blank"
                )
            }
            val safeParams = sanitizeParams(params, method)
            if (method != null) {
                mainHandler.post {
                    dispatchMessage(method, safeParams, callback, params)
                }
            }
        }

        /**
         * Null, blank and the literal "undefined" params each become "{}" and are reported with
         * code 1; other strings pass through unchanged, so handlers always receive non-empty
         * params.
         */
        private fun sanitizeParams(params: String?, method: String?): String {
            return when {
                params.isNullOrBlank() -> {
                    UrlReporter.report(
                        currentUrl, true, null, method, params,
                        1, "params is null or blank"
                    )
                    "{}"
                }

                params == "undefined" -> {
                    UrlReporter.report(
                        currentUrl, true, null, method, params,
                        1, "params is 'undefined'"
                    )
                    "{}"
                }

                else -> params
            }
        }

        /**
         * If JsSignBridge's dispatchMethod returns true, the message is consumed and the listener
         * is not called. Otherwise a non-null detail returned by the listener is sent back to the
         * page. A denied URL is reported with the unsanitised params and code 2, and the page gets
         * a callback with status noPermission.
         */
        private fun dispatchMessage(
            method: String,
            safeParams: String,
            callback: String,
            original: String?
        ) {
            if (permissionChecker.isUrlAllowed(currentUrl)) {
                // 优先交给 JsSignBridge 处理
                if (interceptor.dispatchMethod(webView, method, safeParams, callback)) return
                // 否则交给监听器处理
                jsBridgeMessageListener.handleJsCall(method, safeParams, callback)
                    ?.let { sendCallback(it) }
            } else {
                UrlReporter.report(
                    currentUrl, true, null, method, original,
                    2, "Permission Denied"
                )
                sendCallback(JsCallbackDetail(callback).put("status", "noPermission"))
            }
        }

        /**
         * Callback events use the name 'LizhiJSBridgeCallback', so page code can tell them apart
         * from triggered events. Raw U+2028 and U+2029 are replaced with escape sequences, because
         * older JavaScript engines treat them as line terminators inside string literals.
         */
        fun sendCallback(ret: JsCallbackDetail) {
            val data = getGsonOf().toJson(ret)
            WebViewLog.debugWithTag(TAG, "nativeCallback data=$data")
            val eventDispatch =
                "(function() { var event = new CustomEvent('LizhiJSBridgeCallback', $data);\n" +
                        "document.dispatchEvent(event)}());"
            val js = eventDispatch
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
            webView.post { evaluateJsString(js) }
        }

        /**
         * Goes through loadJavaScriptString rather than evaluateJavascript, and the page's result
         * is only logged.
         */
        private fun evaluateJsString(js: String) {
            webView.loadJavaScriptString(js, ValueCallback { value ->
                logReceivedValue(value)
            })
        }

        private fun logReceivedValue(value: String?) {
            WebViewLog.debugWithTag(TAG, "onReceiveValue s=$value")
        }
    }

    /**
     * Returns the same lazily created Gson instance that triggerJsEvent uses.
     */
    private fun getGsonOf(): Gson = gson
}

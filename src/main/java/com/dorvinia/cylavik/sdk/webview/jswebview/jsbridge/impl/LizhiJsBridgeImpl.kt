/*
 * Adds a JavaScript bridge to an LJavaScriptWebView by wrapping the caller's chrome client and
 * web-view client listeners. Most callbacks pass straight through to the delegate, but page-load
 * events drive bridge-script injection, and navigations whose scheme equals
 * JsBridgeConfig.bridgeScheme() go to JsRequestDispatcher instead of loading. injectJsFlag is
 * shared state: onPageStarted clears it for a new page and onPageFinished sets it after injecting.
 * Pending page events then fire once, from either the evaluation callback or a 500 ms fallback
 * timer. Native-to-page messages are built as javascript: strings in nativeCallback and
 * triggerJsEvent.
 */
package com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.impl

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.webkit.ValueCallback
import com.google.gson.Gson
import com.dorvinia.cylavik.sdk.webview.LFileChooserParams
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsResult
import com.dorvinia.cylavik.sdk.webview.LPermissionRequest
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.ConsoleMessage2
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse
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
import jsbridge.JsBridgeConfig
import app.webview.DefaultJsBridgeMessageListener
import app.webview.JsBridgeHandler
import webview.jsbridge.JsBridgeLoader
import java.net.URI

/**
 * 基于 LWebView 实现的 LZJsBridgeInterface 实现类
 */
class LizhiJsBridgeImpl(override val webView: LJavaScriptWebView) : LZJsBridgeInterface {
    /**
     * True once the bridge has been queued for the current page, so a repeated onPageFinished does
     * not inject twice; onPageStarted resets it, and isInjectJs reports it.
     */
    private var injectJsFlag = false
    /**
     * Used only to post and cancel injectRunnable.
     */
    private val handler: Handler = webViewMainHandler
    private lateinit var context: Context
    /**
     * Stays empty until initJsSettings runs, and an empty script makes onPageFinished skip
     * injection.
     */
    private var bridgeScript: String = ""
    /**
     * GsonProvider.gson is not read until the first nativeCallback needs it.
     */
    private val gsonLazy = lazy { GsonProvider.gson }
    /**
     * onPageFinished asks this listener whether a page may be injected, and bridge requests are
     * handed to it; onDestroy swaps in a fresh default.
     */
    override var jsBridgeMessageListener: JsBridgeHandler = DefaultJsBridgeMessageListener()

    private val gson: Gson
        get() = gsonLazy.value

    companion object {
        private const val TAG = "JsBridge"
    }

    /**
     * Must run before the first page finishes, otherwise bridgeScript is still empty and that page
     * gets no bridge.
     */
    override fun initJsSettings() {
        context = webView.context
        bridgeScript = JsBridgeLoader.getBridgeJs(context)
    }

    /**
     * Returns a pure pass-through; with a null delegate, the Boolean callbacks answer false and
     * the others do nothing.
     */
    override fun getWebChromeClient(delegate: LWebChromeClient?): LWebChromeClient {
        return object : LWebChromeClient() {
            override fun onProgressChanged(view: LWebView?, newProgress: Int) {
                delegate?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: LWebView?, title: String?) {
                delegate?.onReceivedTitle(view, title)
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage2?): Boolean {
                return delegate?.onConsoleMessage(consoleMessage) ?: false
            }

            override fun onJsPrompt(
                view: LWebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: LJsPromptResult?
            ): Boolean {
                return delegate?.onJsPrompt(view, url, message, defaultValue, result) ?: false
            }

            override fun onJsConfirm(
                view: LWebView?,
                url: String?,
                message: String?,
                result: LJsResult?
            ): Boolean {
                return delegate?.onJsConfirm(view, url, message, result) ?: false
            }

            override fun onJsAlert(
                view: LWebView?,
                url: String?,
                message: String?,
                result: LJsResult?
            ): Boolean {
                return delegate?.onJsAlert(view, url, message, result) ?: false
            }

            override fun onShowFileChooser(
                view: LWebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: LFileChooserParams?
            ): Boolean {
                return delegate?.onShowFileChooser(view, filePathCallback, fileChooserParams)
                    ?: false
            }

            override fun onPermissionRequest(request: LPermissionRequest?) {
                delegate?.onPermissionRequest(request)
            }
        }
    }

    /**
     * Each call creates a listener with its own currentUrl, but all such listeners share this
     * bridge's injectJsFlag and bridgeScript.
     */
    override fun getWebViewClient(delegate: WebViewClientListener?): WebViewClientListener {
        return object : WebViewClientListener() {
            /**
             * 最近一次 onPageStarted() 收到的页面 URL
             */
            private var currentUrl: String = ""

            /**
             * Injects only when the listener accepts the URL, nothing is injected yet, the URL is
             * not itself a bridge URL and the script is non-empty. A malformed URL makes
             * URI.create throw, which is logged, and the delegate is still told.
             */
            override fun onPageFinished(view: LWebView, url: String) {
                try {
                    val mJsSDKContent = bridgeScript
                    if (jsBridgeMessageListener.shouldOverrideUrlLoading(
                            view,
                            url
                        )
                        && !injectJsFlag
                        && (JsBridgeConfig.bridgeScheme() != URI.create(url).scheme) && (mJsSDKContent != null) && (mJsSDKContent.isNotEmpty())
                    ) {
                        WebViewLog.infoWithTag(TAG, "onPageFinished, InjectJs. url: $url")
                        // 在需要的页面注入 js 的方法
                        webView.isLoadJavascript = true
                        // The version script is queued on the same WebView ahead of the bridge
                        // script itself.
                        webView.evaluateJavascript(JsBridgeLoader.versionScript, null)
                        webView.evaluateJavascript(mJsSDKContent) {
                            WebViewLog.infoWithTag(
                                TAG,
                                "JSWebViewActivity Webview onPageFinished onReceiveValue $it"
                            )
                            // The bridge answered in time, so the fallback timer is cancelled
                            // before events are triggered here.
                            handler.removeCallbacks(injectRunnable)
                            triggerPendingEvents()
                        }
                        // 注入回调 500ms 内未返回时，由延时任务触发事件
                        handler.postDelayed(injectRunnable, 500L)
                        // Set right after queuing rather than in the callback, so a second
                        // onPageFinished arriving before evaluation completes cannot inject again.
                        injectJsFlag = true
                    } else {
                        WebViewLog.infoWithTag(
                            TAG,
                            "onPageFinished, URL WARN! Can't InjectJs. mIsInjectJs=${injectJsFlag}, finalUrl=$url"
                        )
                    }
                } catch (e: Exception) {
                    WebViewLog.errorWithTagAndThrowable(TAG, e)
                }
                // The delegate is notified after the injection attempt, whether or not it threw.
                delegate?.onPageFinished(view, url)
            }

            /**
             * Bridge-scheme navigations do not count as a new page, so they leave the injection
             * state alone; if the URL fails to parse, the flag is also left unchanged.
             */
            override fun onPageStarted(view: LWebView, url: String, favicon: Bitmap?) {
                try {
                    if (JsBridgeConfig.bridgeScheme() != URI.create(url).scheme) {
                        injectJsFlag = false
                    }
                } catch (e: Exception) {
                    WebViewLog.errorWithTagAndThrowable(TAG, e)
                }
                // Recorded even when parsing failed, and used as the source page by the
                // request-based shouldOverrideUrlLoading.
                this.currentUrl = url
                delegate?.onPageStarted(view, url, favicon)
            }

            /**
             * The error, SSL and intercept callbacks below only forward; without a delegate they
             * do nothing or return null.
             */
            override fun onReceivedError(
                view: LWebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                delegate?.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: LWebView,
                request: WebRequestBase,
                error: WebResourceError2
            ) {
                delegate?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: LWebView,
                request: WebRequestBase,
                errorResponse: InterceptedResponse
            ) {
                delegate?.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: LWebView,
                action: SslErrorAction?,
                error: SslError2?
            ) {
                delegate?.onReceivedSslError(view, action, error)
            }

            override fun shouldInterceptRequest(
                view: LWebView,
                url: String
            ): InterceptedResponse? {
                return delegate?.shouldInterceptRequest(view, url)
            }

            override fun shouldInterceptRequest(
                view: LWebView,
                request: WebRequestBase
            ): InterceptedResponse? {
                return delegate?.shouldInterceptRequest(view, request)
            }

            /**
             * A URL whose scheme equals the bridge scheme is dispatched with view.url as its
             * source page, and true stops the navigation. Any other URL, or one whose dispatch
             * threw, goes to the delegate or yields false.
             */
            override fun shouldOverrideUrlLoading(view: LWebView, url: String): Boolean {
                try {
                    if (JsBridgeConfig.bridgeScheme() == URI.create(url).scheme) {
                        JsRequestDispatcher.handleJsRequest(
                            jsBridgeMessageListener,
                            webView,
                            url,
                            view.url
                        )
                        WebViewLog.infoWithTag(
                            TAG,
                            "JSWebViewActivity LizhiJSBridge.handleJsRequest url = $url"
                        )
                        return true
                    }
                } catch (e: Exception) {
                    WebViewLog.errorWithTagAndThrowable(TAG, e)
                }
                return delegate?.shouldOverrideUrlLoading(view, url) ?: false
            }

            override fun shouldOverrideUrlLoading(
                view: LWebView,
                request: WebRequestBase
            ): Boolean {
                // A null URL becomes an empty string, so URI.create is never passed null.
                val url = request.getUrlString() ?: ""
                try {
                    if (JsBridgeConfig.bridgeScheme() == URI.create(url).scheme) {
                        // 这里使用 onPageStarted() 记录的页面 URL 作为来源页面
                        JsRequestDispatcher.handleJsRequest(
                            jsBridgeMessageListener,
                            webView,
                            url,
                            currentUrl
                        )
                        WebViewLog.infoWithTag(
                            TAG,
                            "JSWebViewActivity LizhiJSBridge.handleJsRequest url = $url"
                        )
                        return true
                    }
                } catch (e: Exception) {
                    WebViewLog.errorWithTagAndThrowable(TAG, e)
                }
                // The request overload forwards to the delegate's String overload, so the
                // delegate's request-based variant is never called from here.
                return delegate?.shouldOverrideUrlLoading(view, url) ?: false
            }
        }
    }

    /**
     * Guarded by isLoadJavascript, so it acts at most once per injection: it runs the page's
     * queued events, then notifies the web view through loadJavascriptCallBack.
     */
    private fun triggerPendingEvents() {
        if (webView.isLoadJavascript) {
            webView.isLoadJavascript = false
            webView.loadJavaScriptString("javascript:LizhiJSBridge._triggerEvents()")
            webView.loadJavascriptCallBack()
        }
    }

    /**
     * A single instance, so removeCallbacks cancels exactly the runnable that onPageFinished
     * posted.
     */
    private val injectRunnable = Runnable { triggerPendingEvents() }

    override fun isInjectJs(): Boolean {
        return injectJsFlag
    }

    override fun nativeCallback(ret: JsCallbackDetail) {
        val paramsJson = gson.toJson(ret.detail)
        WebViewLog.debugWithTag(TAG, "nativeCallback, params: $paramsJson")
        val responseScript =
            "javascript:LizhiJSBridge._handleMessageFromLizhi($paramsJson)".replace(
                "\u2028",
                "\\u2028"
            ).replace("\u2029", "\\u2029")
        webView.loadJavaScriptString(responseScript)
    }

    /**
     * Removes the interfaces registered under these names and cancels the fallback timer, so no
     * event trigger fires after destruction.
     */
    override fun onDestroy() {
        if (!bridgeScript.isBlank()) {
            webView.removeJavascriptInterface(bridgeScript)
        }
        webView.removeJavascriptInterface("javascript:LizhiJSBridge._triggerEvents()")
        handler.removeCallbacks(injectRunnable)
        jsBridgeMessageListener = DefaultJsBridgeMessageListener()
    }

    override fun triggerJsEvent(retJson: JsTriggerDetail, callback: ValueCallback<String>?) {
        val eventName = retJson.functionName
        // Missing parameters default to "{}", so the page function always receives an object.
        val paramsJson = retJson.paramsAsJsonString ?: "{}"
        triggerJsEvent(eventName, paramsJson, callback)
    }

    /**
     * Builds a call such as _triggerEventsByNameAndArg("pay",{"a":1}) from eventName "pay" and
     * paramsJson {"a":1}. paramsJson is inserted as a raw expression, and a null one appears as
     * the literal null. The callback receives the evaluation result.
     */
    override fun triggerJsEvent(
        eventName: String,
        paramsJson: String?,
        callback: ValueCallback<String>?
    ) {
        webView.evaluateJavascript(
            "javascript:LizhiJSBridge._triggerEventsByNameAndArg(\"${eventName}\",${paramsJson})",
            callback
        )
    }

    /**
     * Only the fallback timer is cancelled here; an evaluation callback that is still outstanding
     * can still trigger the events.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacks(injectRunnable)
    }
}

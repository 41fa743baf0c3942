package com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge

import android.webkit.ValueCallback
import app.webview.JsBridgeHandler
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsTriggerDetail

/**
 * One implementation of the JS bridge of a LJavaScriptWebView: it injects the bridge script into
 * the pages, wraps the view's clients to catch the page's calls, hands them to
 * jsBridgeMessageListener and sends answers and events back to the page.
 */
interface LZJsBridgeInterface {

    val webView: LJavaScriptWebView

    var jsBridgeMessageListener: JsBridgeHandler

    fun initJsSettings()

    /**
     * The chrome client to install, passing on to delegate when there is one.
     */
    fun getWebChromeClient(delegate: LWebChromeClient?): LWebChromeClient?

    /**
     * The view client to install, passing on to delegate when there is one.
     */
    fun getWebViewClient(delegate: WebViewClientListener?): WebViewClientListener

    /**
     * Whether the bridge script is in the current page.
     */
    fun isInjectJs(): Boolean

    fun nativeCallback(ret: JsCallbackDetail)

    fun triggerJsEvent(retJson: JsTriggerDetail, callback: ValueCallback<String>?)

    fun triggerJsEvent(eventName: String, data: String?, callback: ValueCallback<String>?)

    fun onDetachedFromWindow()

    fun onDestroy()
}

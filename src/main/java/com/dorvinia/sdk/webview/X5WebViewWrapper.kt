/*
 * Adapts a Tencent X5 WebView to the IWebView interface. Loading, navigation, history, cache,
 * lifecycle and script interfaces go to the X5 view. Script evaluation, posting, settings, the
 * chrome client, download and scroll listeners, hit tests and sizes go to platformWebView, fetched
 * from the X5 view on each use. isX5WebView always answers true.
 */
package com.dorvinia.sdk.webview

import android.content.Context
import android.view.View
import android.webkit.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LWebViewScrollListener
import com.dorvinia.cylavik.sdk.webview.AndroidWebViewWrapper.HitTestResultWrapper
import com.dorvinia.cylavik.sdk.webview.HitTestResultBase
import com.dorvinia.cylavik.sdk.webview.IWebView
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient
import com.dorvinia.cylavik.sdk.webview.LWebSettings
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.WebChromeClientAdapter
import com.dorvinia.cylavik.sdk.webview.WebDownloadListener
import com.dorvinia.cylavik.sdk.webview.WebSettingsAdapter
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener

/**
 * X5 WebView 的包装器: the X5 view is what a layout holds; its client is an X5WebViewClientProxy.
 * What the X5 view does not offer goes to the platform WebView it works through.
 */
class X5WebViewWrapper(context: Context) : IWebView {

    /**
     * Created once with the wrapper; getView hands out this same instance, so the layout and every
     * call below act on one view.
     */
    val webView: WebView = WebView(context)

    /**
     * A getter, not a stored field: each access asks the X5 view again for its platform WebView.
     */
    private val platformWebView: android.webkit.WebView
        get() = webView.platformWebView

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        webView.loadUrl(url, additionalHttpHeaders)
    }

    override fun loadUrl(javascript: String) {
        webView.loadUrl(javascript)
    }

    override fun evaluateJavascript(javascript: String, callback: ValueCallback<String?>?) {
        platformWebView.evaluateJavascript(javascript, callback)
    }

    /**
     * Static and process-wide: it switches debugging for every platform WebView in the app, not
     * only this one.
     */
    override fun setWebContentsDebuggingEnabled(enabled: Boolean) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled)
    }

    override fun getView(): View = webView

    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        webView.addJavascriptInterface(obj, interfaceName)
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        webView.clearCache(includeDiskFiles)
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun canGoBack(): Boolean = webView.canGoBack()

    override fun reload() {
        webView.reload()
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    override fun postUrl(url: String, postData: ByteArray) {
        platformWebView.postUrl(url, postData)
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        webView.loadData(data, mimeType, encoding)
    }

    override fun clearFormData() {
        platformWebView.clearFormData()
    }

    override fun isX5WebView(): Boolean = true

    override fun destroy() {
        webView.destroy()
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun clearDisappearingChildren() {
        webView.clearDisappearingChildren()
    }

    override fun clearMatches() {
        platformWebView.clearMatches()
    }

    override fun clearSslPreferences() {
        platformWebView.clearSslPreferences()
    }

    override fun freeMemory() {
        platformWebView.freeMemory()
    }

    override fun removeAllViews() {
        platformWebView.removeAllViews()
    }

    override fun removeJavascriptInterface(name: String) {
        webView.removeJavascriptInterface(name)
    }

    /**
     * Wraps the platform view's result in the HitTestResultWrapper of the Android wrapper, so
     * callers read one type whichever view backs them.
     */
    override fun getHitTestResult(): HitTestResultBase? = HitTestResultWrapper(platformWebView.hitTestResult)

    /**
     * A null url becomes an empty string so the non-null return type holds.
     */
    override fun getUrl(): String = webView.url ?: ""

    override fun getOriginalUrl(): String = webView.originalUrl ?: ""

    /**
     * A new adapter on each call; writes through it go to the platform view's settings.
     */
    override fun getSettings(): LWebSettings = WebSettingsAdapter(platformWebView.settings)

    /**
     * A null client leaves the current chrome client in place. This adapter goes on the platform
     * view, while the web view client below goes on the X5 view.
     */
    override fun setWebChromeClient(webView: LWebView, webChromeClient: LWebChromeClient?) {
        webChromeClient?.let {
            platformWebView.webChromeClient = WebChromeClientAdapter(webView, it)
        }
    }

    /**
     * Also skipped for null. this.webView is needed because the parameter shadows the field; the
     * parameter is the LWebView handed to the proxy.
     */
    override fun setWebViewClient(webView: LWebView, webViewClient: WebViewClientListener?) {
        webViewClient?.let {
            this.webView.webViewClient = X5WebViewClientProxy(webView, it)
        }
    }

    override fun setDownloadListener(listener: WebDownloadListener?) {
        platformWebView.setDownloadListener(listener)
    }

    /**
     * A null listener passes null and so removes any scroll listener; otherwise the view argument
     * is dropped and the four offsets are forwarded in the same order.
     */
    override fun setOnScrollListener(onScrollListener: LWebViewScrollListener?) {
        platformWebView.setOnScrollChangeListener(onScrollListener?.let { listener ->
            View.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                listener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
            }
        })
    }

    override fun getContentHeight(): Int = platformWebView.contentHeight

    override fun getScale(): Float = platformWebView.scale
}

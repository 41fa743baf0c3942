/*
 * Adapts the platform android.webkit.WebView to the IWebView interface, so callers can drive a web
 * view without depending on the concrete view class. One WebViewEx is created at construction, and
 * nearly every method forwards straight to it. Most forwarded calls sit between MethodTracer.i and
 * MethodTracer.o calls that share an id. Getters turn nullable platform results into empty strings
 * or wrapper objects. Chrome and client callbacks are wrapped in adapters that also receive the
 * LWebView facade. WebViewEx relays scroll events to a listener that can be swapped at any time.
 */
package com.dorvinia.cylavik.sdk.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LWebViewScrollListener
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.webview.interfaces.IWebViewEx

/**
 * Android WebView 的包装器
 */
class AndroidWebViewWrapper(context: Context) : IWebView {

    /**
     * The single view owned by this wrapper, built in init with no attributes. getView returns
     * this same instance, so a caller that adds it to a layout is showing the view these methods
     * control.
     */
    val webView: WebViewEx

    init {
        webView = WebViewEx(context, null)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        MethodTracer.i(92741)
        webView?.loadUrl(url, additionalHttpHeaders)
        MethodTracer.o(92741)
    }

    /**
     * Loads the string as a URL with no extra headers, so a "javascript:" URL runs script in the
     * current page.
     */
    override fun loadUrl(javascript: String) {
        MethodTracer.i(92740)
        webView?.loadUrl(javascript)
        MethodTracer.o(92740)
    }

    /**
     * The result arrives asynchronously on callback, and callback may be null when the result is
     * not needed.
     */
    override fun evaluateJavascript(javascript: String, callback: ValueCallback<String?>?) {
        MethodTracer.i(92739)
        webView?.evaluateJavascript(javascript, callback)
        MethodTracer.o(92739)
    }

    /**
     * Calls the static WebView method, so the setting applies to every WebView in the process, not
     * only this one.
     */
    override fun setWebContentsDebuggingEnabled(enabled: Boolean) {
        MethodTracer.i(92738)
        WebView.setWebContentsDebuggingEnabled(enabled)
        MethodTracer.o(92738)
    }

    override fun getView(): View {
        return webView
    }

    /**
     * The object is exposed to page script under interfaceName; per the platform contract, pages
     * see it only after the next load.
     */
    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        MethodTracer.i(92770)
        webView?.addJavascriptInterface(obj, interfaceName)
        MethodTracer.o(92770)
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        MethodTracer.i(92755)
        webView?.clearCache(includeDiskFiles)
        MethodTracer.o(92755)
    }

    override fun onResume() {
        MethodTracer.i(92766)
        webView?.onResume()
        MethodTracer.o(92766)
    }

    override fun onPause() {
        MethodTracer.i(92750)
        webView?.onPause()
        MethodTracer.o(92750)
    }

    override fun goBack() {
        MethodTracer.i(92748)
        webView?.goBack()
        MethodTracer.o(92748)
    }

    override fun canGoBack(): Boolean {
        MethodTracer.i(92749)
        val canGoBack = webView.canGoBack()
        MethodTracer.o(92749)
        return canGoBack
    }

    override fun reload() {
        MethodTracer.i(92746)
        webView?.reload()
        MethodTracer.o(92746)
    }

    override fun stopLoading() {
        MethodTracer.i(92747)
        webView?.stopLoading()
        MethodTracer.o(92747)
    }

    override fun postUrl(url: String, postData: ByteArray) {
        MethodTracer.i(92742)
        webView?.postUrl(url, postData)
        MethodTracer.o(92742)
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        MethodTracer.i(92743)
        webView?.loadData(data, mimeType, encoding)
        MethodTracer.o(92743)
    }

    override fun clearFormData() {
        MethodTracer.i(92751)
        webView?.clearFormData()
        MethodTracer.o(92751)
    }

    /**
     * Always false, which marks this backend as the platform WebView.
     */
    override fun isX5WebView(): Boolean {
        return false
    }

    /**
     * After destroy the wrapped view must not be used again, so callers should drop this wrapper
     * as well.
     */
    override fun destroy() {
        MethodTracer.i(92757)
        webView?.destroy()
        MethodTracer.o(92757)
    }

    override fun clearHistory() {
        MethodTracer.i(92756)
        webView?.clearHistory()
        MethodTracer.o(92756)
    }

    override fun clearDisappearingChildren() {
        MethodTracer.i(92754)
        webView?.clearDisappearingChildren()
        MethodTracer.o(92754)
    }

    override fun clearMatches() {
        MethodTracer.i(92752)
        webView?.clearMatches()
        MethodTracer.o(92752)
    }

    override fun clearSslPreferences() {
        MethodTracer.i(92753)
        webView?.clearSslPreferences()
        MethodTracer.o(92753)
    }

    override fun freeMemory() {
        MethodTracer.i(92758)
        webView?.freeMemory()
        MethodTracer.o(92758)
    }

    override fun removeAllViews() {
        MethodTracer.i(92759)
        webView?.removeAllViews()
        MethodTracer.o(92759)
    }

    /**
     * WebView reports a null url before any page has loaded; the elvis turns that into "",
     * narrowing the interface's String? to a non-null result.
     */
    override fun getUrl(): String {
        MethodTracer.i(92744)
        val url = webView?.url?:""
        MethodTracer.o(92744)
        return url
    }

    override fun getOriginalUrl(): String {
        MethodTracer.i(92745)
        val originalUrl = webView?.originalUrl?:""
        MethodTracer.o(92745)
        return originalUrl
    }

    override fun removeJavascriptInterface(name: String) {
        MethodTracer.i(92760)
        webView?.removeJavascriptInterface(name)
        MethodTracer.o(92760)
    }

    /**
     * Builds a new wrapper on each call around the hit-test result at that moment. The result can
     * be null, and the wrapper handles that case.
     */
    override fun getHitTestResult(): HitTestResultBase? {
        MethodTracer.i(92761)
        val hitTestResultWrapper = HitTestResultWrapper(webView.hitTestResult)
        MethodTracer.o(92761)
        return hitTestResultWrapper
    }

    /**
     * Builds a new adapter on each call, but each adapter wraps the view's one WebSettings object,
     * so changes made through any of them apply to this view.
     */
    override fun getSettings(): LWebSettings {
        MethodTracer.i(92762)
        val webSettings = WebSettingsAdapter(webView.getSettings())
        MethodTracer.o(92762)
        return webSettings
    }

    /**
     * A null client is ignored rather than clearing the existing one. The adapter is given
     * lWebView so that callbacks can report the facade instead of the raw WebView.
     */
    override fun setWebChromeClient(lWebView: LWebView, webChromeClient: LWebChromeClient?) {
        MethodTracer.i(92763)
        webChromeClient?.let {
            webView?.webChromeClient = WebChromeClientAdapter(lWebView, it)
        }
        MethodTracer.o(92763)
    }

    /**
     * As with the chrome client, null leaves any earlier client in place, and the adapter carries
     * lWebView into each callback.
     */
    override fun setWebViewClient(lWebView: LWebView, webViewClient: WebViewClientListener?) {
        MethodTracer.i(92764)
        webViewClient?.let {
            webView?.webViewClient = WebViewClientAdapter(lWebView, it)
        }
        MethodTracer.o(92764)
    }

    override fun setDownloadListener(listener: WebDownloadListener?) {
        MethodTracer.i(92765)
        webView?.setDownloadListener(listener)
        MethodTracer.o(92765)
    }

    /**
     * Stored on WebViewEx and read on every scroll event; setting null stops relaying without
     * detaching anything else.
     */
    override fun setOnScrollListener(onScrollListener: LWebViewScrollListener?) {
        MethodTracer.i(92767)
        webView.scrollListener = onScrollListener
        MethodTracer.o(92767)
    }

    /**
     * The page height as WebView measures it; combine it with getScale to compare it with the
     * view's own height.
     */
    override fun getContentHeight(): Int {
        MethodTracer.i(92768)
        val contentHeight = webView.contentHeight
        MethodTracer.o(92768)
        return contentHeight
    }

    override fun getScale(): Float {
        MethodTracer.i(92769)
        val scale = webView.scale
        MethodTracer.o(92769)
        return scale
    }

    /**
     * A WebView subclass that passes its scroll and over-scroll callbacks to scrollListener after
     * the base class has handled them.
     */
    class WebViewEx(context: Context, attrs: AttributeSet?) : WebView(context, attrs), IWebViewEx {

        var scrollListener: LWebViewScrollListener? = null

        /**
         * Public so that scroll notifications can also be pushed from outside; onScrollChanged
         * routes through it.
         */
        fun dispatchScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            MethodTracer.i(92735)
            scrollListener?.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
            MethodTracer.o(92735)
        }

        /**
         * super runs first, so the view finishes its own handling before the listener sees the
         * event. clampedX and clampedY are true when the scroll hit a content edge.
         */
        public override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
            MethodTracer.i(92737)
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
            scrollListener?.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
            MethodTracer.o(92737)
        }

        public override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            MethodTracer.i(92736)
            super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
            dispatchScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
            MethodTracer.o(92736)

        }
    }

    /**
     * Shields callers from a null platform hit-test result by supplying fallbacks in each getter.
     */
    class HitTestResultWrapper(val hitTestResult: WebView.HitTestResult?) : HitTestResultBase() {

        /**
         * Returns "" both when there is no result and when the result has no extra.
         */
        override fun getExtra(): String {
            MethodTracer.i(92734)
            val extra = hitTestResult?.extra?:""
            MethodTracer.o(92734)
            return extra
        }

        /**
         * When there is no result, it falls back to getDefaultType, which is 0, the same value as
         * HitTestResult.UNKNOWN_TYPE.
         */
        override fun getType(): Int {
            MethodTracer.i(92733)
            val type = hitTestResult?.type?:getDefaultType()
            MethodTracer.o(92733)
            return type
        }

        override fun getDefaultType(): Int {
            return 0
        }
    }
}

package com.dorvinia.cylavik.sdk.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LWebViewScrollListener
import jsbridge.VerifiedUrlCache

/**
 * The app's web view: a FrameLayout holding the backing web view (AndroidWebViewWrapper) and
 * passing every call on to it through IWebView. Clients set here get this LWebView, not the
 * backing view, in their callbacks.
 */
open class LWebView : FrameLayout {

    /**
     * Made in initView, which every constructor runs.
     */
    private lateinit var iWebView: IWebView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Makes the backing web view and places it to fill this layout.
     */
    open fun initView(context: Context) {
        iWebView = AndroidWebViewWrapper(context)
        addView(
            iWebView.getView(),
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The backing view, as placed in this layout.
     */
    val webView: View
        get() = iWebView.getView()

    val url: String?
        get() = iWebView.getUrl()

    val originalUrl: String?
        get() = iWebView.getOriginalUrl()

    val settings: LWebSettings
        get() = iWebView.getSettings()

    val hitTestResult: HitTestResultBase?
        get() = iWebView.getHitTestResult()

    val contentHeight: Int
        get() = iWebView.getContentHeight()

    val scale: Float
        get() = iWebView.getScale()

    fun isX5WebView(): Boolean = iWebView.isX5WebView()

    /**
     * The udid the page was last given (getUdid JS function); sent with the page's sign check.
     */
    var udid: String? = null

    fun getUdId(): String? = udid

    /**
     * A url whose sign the server accepted gets the JS bridge's permission (the verified url
     * cache JsUrlVerifier reads); a failed check takes it away.
     */
    fun saveLizhiPermission(url: String) {
        VerifiedUrlCache.addCached(url)
    }

    fun removeLizhiPermission(url: String) {
        VerifiedUrlCache.removeCached(url)
    }

    /**
     * Tokens the page was given (getToken JS function), by the url they were fetched for; they
     * last as long as this view.
     */
    private val lizhiTokens = HashMap<String, String>()

    fun getLizhiToken(url: String): String? = lizhiTokens[url]

    fun saveLizhiToken(url: String, token: String) {
        lizhiTokens[url] = token
    }

    /**
     * Page events go through the JS bridge; a plain LWebView has none, so only LJavaScriptWebView
     * sends them.
     */
    open fun triggerJsEvent(eventName: String, jsonParam: String?) {
    }

    fun loadUrl(url: String) {
        iWebView.loadUrl(url)
    }

    fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        iWebView.loadUrl(url, additionalHttpHeaders)
    }

    fun postUrl(url: String, postData: ByteArray) {
        iWebView.postUrl(url, postData)
    }

    fun loadData(data: String, mimeType: String?, encoding: String?) {
        iWebView.loadData(data, mimeType, encoding)
    }

    @Suppress("UNCHECKED_CAST")
    fun evaluateJavascript(javascript: String, callback: ValueCallback<String>?) {
        iWebView.evaluateJavascript(javascript, callback as ValueCallback<String?>?)
    }

    fun setJavaScriptEnabled(enabled: Boolean) {
        iWebView.getSettings().setJavaScriptEnabled(enabled)
    }

    fun setWebContentsDebuggingEnabled(enabled: Boolean) {
        iWebView.setWebContentsDebuggingEnabled(enabled)
    }

    fun addJavascriptInterface(obj: Any, interfaceName: String) {
        iWebView.addJavascriptInterface(obj, interfaceName)
    }

    fun removeJavascriptInterface(name: String) {
        iWebView.removeJavascriptInterface(name)
    }

    /**
     * A null client leaves the one set before in place.
     */
    open fun setWebChromeClient(webChromeClient: LWebChromeClient?) {
        iWebView.setWebChromeClient(this, webChromeClient)
    }

    open fun setWebViewClient(webViewClient: WebViewClientListener?) {
        iWebView.setWebViewClient(this, webViewClient)
    }

    fun setDownloadListener(listener: WebDownloadListener?) {
        iWebView.setDownloadListener(listener)
    }

    fun setOnScrollListener(onScrollListener: LWebViewScrollListener?) {
        iWebView.setOnScrollListener(onScrollListener)
    }

    fun onResume() {
        iWebView.onResume()
    }

    fun onPause() {
        iWebView.onPause()
    }

    fun canGoBack(): Boolean = iWebView.canGoBack()

    fun goBack() {
        iWebView.goBack()
    }

    fun reload() {
        iWebView.reload()
    }

    fun stopLoading() {
        iWebView.stopLoading()
    }

    fun clearCache(includeDiskFiles: Boolean) {
        iWebView.clearCache(includeDiskFiles)
    }

    fun clearFormData() {
        iWebView.clearFormData()
    }

    fun clearHistory() {
        iWebView.clearHistory()
    }

    fun clearMatches() {
        iWebView.clearMatches()
    }

    fun clearSslPreferences() {
        iWebView.clearSslPreferences()
    }

    fun freeMemory() {
        iWebView.freeMemory()
    }

    /**
     * Acts on the backing view's children; this layout keeps the backing view itself.
     */
    override fun removeAllViews() {
        iWebView.removeAllViews()
    }

    override fun clearDisappearingChildren() {
        super.clearDisappearingChildren()
        iWebView.clearDisappearingChildren()
    }

    /**
     * Stops the page, takes this view out of its parent and destroys it; callers drop it after.
     */
    fun release() {
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        destroy()
    }

    /**
     * Destroys the backing view; this LWebView is not to be used after it.
     */
    open fun destroy() {
        iWebView.destroy()
    }
}

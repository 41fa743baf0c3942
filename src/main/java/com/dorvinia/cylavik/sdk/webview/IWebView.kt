/*
 * Declares the operations a web view backend must offer: the platform WebView calls plus
 * isX5WebView to tell backends apart. getView supplies the Android view for layouts. The client
 * setters take the LWebView facade, so a backend can pass it to its callback adapters.
 */
package com.dorvinia.cylavik.sdk.webview

import android.view.View
import android.webkit.ValueCallback
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LWebViewScrollListener

interface IWebView {

    fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>)

    /**
     * Accepts a plain URL or a "javascript:" URL; the parameter name does not restrict it.
     */
    fun loadUrl(javascript: String)

    fun evaluateJavascript(javascript: String, callback: ValueCallback<String?>?)

    fun setWebContentsDebuggingEnabled(enabled: Boolean)

    fun getView(): View

    fun addJavascriptInterface(obj: Any, interfaceName: String)

    fun clearCache(includeDiskFiles: Boolean)
    fun onResume()
    fun onPause()
    fun goBack()
    fun canGoBack(): Boolean
    fun reload()
    fun stopLoading()
    fun postUrl(url: String, postData: ByteArray)
    fun loadData(data: String, mimeType: String?, encoding: String?)
    fun clearFormData()
    fun isX5WebView(): Boolean

    fun destroy()
    fun clearHistory()
    fun clearDisappearingChildren()
    fun clearMatches()
    fun clearSslPreferences()
    fun freeMemory()
    fun removeAllViews()

    fun removeJavascriptInterface(name: String)

    /**
     * Nullable, so callers must handle the case where no hit-test result exists.
     */
    fun getHitTestResult(): HitTestResultBase?

    fun getUrl(): String?

    fun getOriginalUrl(): String?

    fun getSettings(): LWebSettings

    /**
     * Both setters take the facade so that callbacks can reference it rather than the backend's
     * raw view.
     */
    fun setWebChromeClient(webView: LWebView, webChromeClient: LWebChromeClient?)

    fun setWebViewClient(webView: LWebView, webViewClient: WebViewClientListener?)

    fun setDownloadListener(listener: WebDownloadListener?)

    fun setOnScrollListener(onScrollListener: LWebViewScrollListener?)

    fun getContentHeight(): Int

    fun getScale(): Float
}

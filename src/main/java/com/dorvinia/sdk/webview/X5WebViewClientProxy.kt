/*
 * Adapts X5 WebView client callbacks to the SDK's WebViewClientListener. Each callback passes the
 * LWebView instead of the X5 view and wraps X5 request, error, SSL and response objects in SDK
 * types. Most callbacks only log and forward. The two shouldInterceptRequest overloads ask the
 * listener first and fall back to the global interceptor, whose hits are reported on the main
 * handler. Companion converters map responses in both directions, and the nested wrappers return
 * defaults when the X5 object is null.
 */
package com.dorvinia.sdk.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.SslError2
import com.dorvinia.cylavik.sdk.webview.SslErrorAction
import com.dorvinia.cylavik.sdk.webview.WebRequestBase
import com.dorvinia.cylavik.sdk.webview.WebResourceError2
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import com.dorvinia.cylavik.sdk.webview.utils.webViewMainHandler
import app.webview.interceptor.InterceptorHolder
import reporter.UrlReporter

/**
 * X5WebViewClient 代理实现
 *
 * 作用：
 * 1. 接收 X5 WebViewClient 的回调
 * 2. 转换数据类型（X5 类型 ↔ SDK 类型）
 * 3. 执行全局拦截器
 * 4. 委托给用户提供的 WebViewClientListener
 */
class X5WebViewClientProxy(
    private val lWebView: LWebView,
    private val client: WebViewClientListener
) : WebViewClient() {

    /**
     * Fetched once when the proxy is built. When it is null, only the listener can supply
     * intercepted responses.
     */
    private val interceptor = InterceptorHolder.INSTANCE.getInterceptor()

    override fun onLoadResource(view: WebView?, url: String?) {
        client.onLoadResource(lWebView, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        WebViewLog.info("LWebView X5WebViewClient onPageFinished url=$url")
        client.onPageFinished(lWebView, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        WebViewLog.info("LWebView X5WebViewClient onPageStarted url=$url")
        client.onPageStarted(lWebView, url, favicon)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        WebViewLog.error("LWebView X5WebViewClient onReceivedError description=$description, failUrl=$failingUrl")
        client.onReceivedError(lWebView, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        webResourceResponse: WebResourceResponse
    ) {
        val requestInfo = WebRequestInfo(webResourceRequest)
        val responseInfo = fromX5Response(webResourceResponse)
        WebViewLog.error("LWebView X5WebViewClient onReceivedHttpError request=$requestInfo, Response=$responseInfo")
        client.onReceivedHttpError(lWebView, requestInfo, responseInfo)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The URL attached to the wrapped error is the view's current page URL, not a value read
        // from the X5 error.
        val sslError2 = SslErrorInfo(error, view.url)
        WebViewLog.error("LWebView X5WebViewClient onReceivedSslError error=$sslError2")

        // Nothing here proceeds or cancels on its own. The listener decides by calling proceed or
        // cancel on the wrapper, which forwards the call to the X5 handler.
        client.onReceivedSslError(lWebView, SslErrorCallback(handler), sslError2)
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        WebViewLog.debugWithTag("LWebView X5WebViewClient shouldInterceptRequest url=%s", url)
        val response = client.shouldInterceptRequest(lWebView, url)
        // The listener's response wins. The interceptor is asked only when the listener returns
        // null, and the result is null when neither one supplies a response.
        return response?.let { toX5Response(it) }
            ?: interceptor?.intercept(url)?.let {
                // The report is posted to the main handler, and view.url is read inside the posted
                // block, so it is the page URL at the time the block runs.
                webViewMainHandler.post {
                    UrlReporter.reportIntercept(view.url, url)
                }
                // isNativeResource forces the short constructor, so interceptor responses carry no
                // status code, reason phrase or headers.
                toX5Response(it, isNativeResource = true)
            }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        WebViewLog.debug("LWebView X5WebViewClient shouldOverrideUrlLoading url=$url")
        return client.shouldOverrideUrlLoading(lWebView, url)
    }

    override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
        WebViewLog.debug("LWebView X5WebViewClient shouldOverrideUrlLoading request=$webResourceRequest")
        // The request is wrapped so the listener sees the same SDK type used by the error and
        // interception callbacks.
        return client.shouldOverrideUrlLoading(lWebView, WebRequestInfo(webResourceRequest))
    }

    override fun onReceivedError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        webResourceError: WebResourceError
    ) {
        val requestInfo = WebRequestInfo(webResourceRequest)
        val errorInfo = WebResourceErrorInfo(webResourceError)
        WebViewLog.error("LWebView X5WebViewClient onReceivedError request=$requestInfo, error=$errorInfo")
        client.onReceivedError(lWebView, requestInfo, errorInfo)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val requestInfo = WebRequestInfo(request)
        WebViewLog.debug("LWebView X5WebViewClient shouldInterceptRequest request=$requestInfo")
        val response = client.shouldInterceptRequest(lWebView, requestInfo)
        // This uses the same precedence as the URL overload, with the interceptor keyed on the
        // request URL as a string.
        return response?.let { toX5Response(it) }
            ?: interceptor?.intercept(request.url.toString())?.let {
                webViewMainHandler.post {
                    UrlReporter.reportIntercept(view.url, request.url.toString())
                }
                toX5Response(it, isNativeResource = true)
            }
    }

    // ==================== 类型转换方法 ====================

    companion object {
        /**
         * X5 WebResourceResponse → SDK InterceptedResponse
         */
        fun fromX5Response(response: WebResourceResponse): InterceptedResponse {
            // A null reason phrase becomes "Unknown". All other fields are passed through
            // unchanged.
            return InterceptedResponse(
                mimeType = response.mimeType,
                encoding = response.encoding,
                statusCode = response.statusCode,
                reasonPhrase = response.reasonPhrase ?: "Unknown",
                responseHeaders = response.responseHeaders,
                data = response.data
            )
        }

        /**
         * SDK InterceptedResponse → X5 WebResourceResponse
         */
        fun toX5Response(
            response: InterceptedResponse,
            isNativeResource: Boolean = false
        ): WebResourceResponse {
            // A status code of 0 counts as no status, so the short constructor is used. Otherwise
            // the full form is used. For example, status 404 with a blank or null reason is sent
            // with the reason "Unknown".
            return if (isNativeResource || response.statusCode == 0) {
                WebResourceResponse(
                    response.mimeType,
                    response.encoding,
                    response.data
                )
            } else {
                WebResourceResponse(
                    response.mimeType,
                    response.encoding,
                    response.statusCode,
                    response.reasonPhrase?.takeIf { it.isNotBlank() } ?: "Unknown",
                    response.responseHeaders,
                    response.data
                )
            }
        }
    }

    /**
     * X5 WebResourceRequest 包装类
     */
    class WebRequestInfo(private val request: WebResourceRequest?) : WebRequestBase() {
        /**
         * A null request yields null URL and method, and isForMainFrame is false.
         */
        override fun getUrl(): Uri? = request?.url
        /**
         * This returns the request URL as text, or null when there is no request.
         */
        override fun getUrlString(): String? = request?.url?.toString()
        override fun isForMainFrame(): Boolean = request?.isForMainFrame ?: false
        override fun getMethod(): String? = request?.method
    }

    /**
     * X5 WebResourceError 包装类
     */
    class WebResourceErrorInfo(private val error: WebResourceError?) : WebResourceError2() {
        /**
         * A null error reports code 0 and an empty description.
         */
        override fun getErrorCode(): Int = error?.errorCode ?: 0
        override fun getDescription(): CharSequence = error?.description ?: ""
    }

    /**
     * X5 SslError 包装类
     */
    class SslErrorInfo(
        private val sslError: SslError?,
        private val url: String?
    ) : SslError2() {
        /**
         * A null SSL error reports primary error 0 and no certificate. The URL is the one given at
         * construction.
         */
        override fun getPrimaryError(): Int = sslError?.primaryError ?: 0
        override fun getCertificate(): SslCertificate? = sslError?.certificate
        override fun getUrl(): String? = url
    }

    /**
     * X5 SslErrorHandler 包装类
     */
    class SslErrorCallback(private val handler: SslErrorHandler?) : SslErrorAction() {
        /**
         * With a null handler, proceed and cancel do nothing.
         */
        override fun proceed() {
            handler?.proceed()
        }

        override fun cancel() {
            handler?.cancel()
        }
    }
}

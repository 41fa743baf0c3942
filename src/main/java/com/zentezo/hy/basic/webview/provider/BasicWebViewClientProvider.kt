/*
 * Logs the WebView callbacks this class overrides without changing their results. The event
 * callbacks (page start and finish, and the errors) call super first and then log. The should*
 * callbacks log first and then return super's result unchanged, so loading and interception behave
 * exactly as in WebViewClientListener. Every log line goes through logFormatted, which prefixes
 * requestSource and tag and writes under the class TAG, so output from several WebViews can be
 * told apart.
 */
package com.zentezo.hy.basic.webview.provider

import android.graphics.Bitmap
import com.zentezo.hy.basic.webview.util.BasicWebViewLogUtil
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.SslError2
import com.dorvinia.cylavik.sdk.webview.SslErrorAction
import com.dorvinia.cylavik.sdk.webview.WebRequestBase
import com.dorvinia.cylavik.sdk.webview.WebResourceError2
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener

/**
 * desc 便于调试的 WebviewClient
 */
open class BasicWebViewClientProvider(
    val requestSource: String,
    val tag: String?
) : WebViewClientListener() {

    /**
     * Builds one log line from a printf-style format and writes it. The whole body runs inside
     * runCatching, so a format/argument mismatch or a failure in the logger is swallowed and never
     * reaches the WebView callback that called it.
     */
    fun logFormatted(
        contentTag: String?,
        format: String?,
        vararg args: Any?
    ) {
        runCatching {
            // With no args and a non-null format, the format is used as-is, so a literal "%" in it
            // is not parsed. Otherwise String.format runs, and a null format becomes "" and yields
            // an empty message. Example: "url = %s" with "/index" gives "url = /index".
            val method = if (args.isEmpty() && format != null) format else {
                String.format(format.orEmpty(), *args)
            }

            // The message is "<requestSource> <tag> <method>", where a null tag prints as "null".
            // For example requestSource "home", tag "main" and url "/index" give "home main url =
            // /index".
            BasicWebViewLogUtil.logInfo(
                TAG,
                contentTag,
                "$requestSource $tag $method"
            )
        }
    }

    override fun onPageFinished(view: LWebView, url: String) {
        super.onPageFinished(view, url)
        logFormatted("onPageFinished", "url = %s", url)
    }

    override fun onPageStarted(view: LWebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        logFormatted("onPageStarted", "url = %s", url)
    }

    override fun onReceivedError(
        view: LWebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        logFormatted(
            "onReceivedError",
            "url = %s, errorCode = %s, reason = %s",
            failingUrl,
            errorCode,
            description
        )
    }

    override fun onReceivedHttpError(
        view: LWebView,
        request: WebRequestBase,
        errorResponse: InterceptedResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        logFormatted(
            "onReceivedHttpError",
            "url = %s, errorCode = %s, reason = %s",
            request.getUrl(),
            errorResponse.statusCode,
            errorResponse.reasonPhrase
        )
    }

    override fun onReceivedSslError(
        view: LWebView,
        handler: SslErrorAction?,
        error: SslError2?
    ) {
        super.onReceivedSslError(view, handler, error)
        // Both error and the handler may be null here; a null error makes both arguments null,
        // which %s prints as "null".
        logFormatted(
            "onReceivedSslError",
            "url = %s, reason = %s",
            error?.getUrl(),
            error?.toString()
        )
    }

    override fun shouldInterceptRequest(view: LWebView, url: String): InterceptedResponse? {
        // The label spells out the signature so that the two shouldInterceptRequest overloads can
        // be told apart in the logs.
        logFormatted("shouldInterceptRequest(view: LWebView, url: String)", "url = %s", url)
        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideUrlLoading(view: LWebView, url: String): Boolean {
        logFormatted("shouldOverrideUrlLoading(view: LWebView, url: String): Boolean", "url = %s", url)
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(
        view: LWebView,
        request: WebRequestBase
    ): InterceptedResponse? {
        // This label names LWebResourceRequest while the parameter type is WebRequestBase; keep
        // the strings as they are if log filters match on them.
        logFormatted(
            "shouldInterceptRequest(view: LWebView, request: LWebResourceRequest)",
            "url = %s",
            request.getUrl()
        )
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: LWebView,
        request: WebRequestBase
    ): Boolean {
        logFormatted(
            "shouldOverrideUrlLoading(view: LWebView, request: LWebResourceRequest): Boolean",
            "url = %s",
            request.getUrl()
        )
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: LWebView,
        request: WebRequestBase,
        error: WebResourceError2
    ) {
        super.onReceivedError(view, request, error)
        logFormatted(
            "onReceivedError",
            "url = %s, isForMainFrame = %s, reason = %s",
            request.getUrl(),
            request.isForMainFrame(),
            error.toString()
        )
    }

    companion object {
        private const val TAG = "BasicWebViewClientProvider"
    }
}

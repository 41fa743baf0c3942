/*
 * Sits between the WebView and a swappable delegate client, passing callbacks through while adding
 * cashier behavior. URL overrides go first to CashierUrlInterceptor and resource requests first to
 * ResourceInterceptor. Page start and finish run the owner's hooks before the delegate. Load, HTTP
 * and SSL failures are reported to the trace listener with error type 0, 1 or 2. The owning view
 * sets the hooks as plain properties and can replace the delegate at any time through
 * webViewClient.
 */
package com.zentezo.component.cashier.jsbridge

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.zentezo.component.cashier.CashierManager
import com.zentezo.component.cashier.delegate.resource.ResourceInterceptor
import com.zentezo.component.cashier.interfaces.WebViewTraceEventListener
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.cashier.utils.logE

class CashierWebViewClientWrapper(context: Context, webViewClient: WebViewClient, private val eventReporter: WebViewTraceEventListener) : WebViewClient() {
    /**
     * Shares this client's context and trace listener, so scheme outcomes are reported to the same
     * place as load errors.
     */
    private val interceptor = CashierUrlInterceptor(context, eventReporter)

    /**
     * Receives callbacks after the wrapper's own handling; a new value takes effect from the next
     * callback.
     */
    var webViewClient: WebViewClient = webViewClient
        set(value) {
            field = value
        }

    var onError: (() -> Unit)? = null
    var onPageStartedAction: ((WebView?, String?) -> Unit)? = null
    var onPageFinishedAction: ((WebView?, String?) -> Unit)? = null

    override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean
    ) {
        webViewClient.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(
            view: WebView?,
            dontResend: Message?,
            resend: Message?
    ) {
        webViewClient.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        webViewClient.onLoadResource(view, url)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        webViewClient.onPageCommitVisible(view, url)
    }

    /**
     * The owner's hook runs first, so bridge injection happens before the delegate sees the
     * finished page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        onPageFinishedAction?.invoke(view, url)
        webViewClient.onPageFinished(view, url)
    }

    /**
     * The owner's hook runs before the delegate, so the injection flag is already reset when the
     * delegate is told the page started.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onPageStartedAction?.invoke(view, url)
        webViewClient.onPageStarted(view, url, favicon)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        webViewClient.onReceivedClientCertRequest(view, request)
    }

    /**
     * The legacy callback has no request, so every error is treated as main frame: onError always
     * fires and the report uses type 0 with isForMainFrame true.
     */
    override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
    ) {
        webViewClient.onReceivedError(view, errorCode, description, failingUrl)
        onError?.invoke()
        eventReporter.onError(
                failingUrl ?: "",
                errorCode,
                0,
                description ?: "",
                true
        )
    }

    override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
    ) {
        webViewClient.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
    ) {
        webViewClient.onReceivedHttpError(view, request, errorResponse)
        // The status code falls back to -1 and isForMainFrame to false when the response or
        // request is missing; type 1 marks an HTTP error.
        eventReporter.onError(
                request?.url?.toString() ?: "",
                errorResponse?.statusCode ?: -1,
                1,
                errorResponse?.reasonPhrase ?: "",
                request?.isForMainFrame ?: false
        )
    }

    override fun onReceivedLoginRequest(
            view: WebView?,
            realm: String?,
            account: String?,
            args: String?
    ) {
        webViewClient.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
    ) {
        // Debug builds proceed past any certificate error without a report. Release builds leave
        // the decision to the delegate and report type 2 with the primary error code, and anything
        // the report throws is logged.
        if (CashierManager.isDebug) {
            handler?.proceed()
        } else {
            webViewClient.onReceivedSslError(view, handler, error)
            try {
                eventReporter.onError(
                        error?.url ?: "",
                        error?.primaryError ?: -1,
                        2,
                        error?.toString() ?: "",
                        true
                )
            } catch (e: Exception) {
                logE(e)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return webViewClient.onRenderProcessGone(view, detail)
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    override fun onSafeBrowsingHit(
            view: WebView?,
            request: WebResourceRequest?,
            threatType: Int,
            callback: SafeBrowsingResponse?
    ) {
        webViewClient.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        webViewClient.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        webViewClient.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        webViewClient.onUnhandledKeyEvent(view, event)
    }

    /**
     * A native resource from ResourceInterceptor, when found, wins over the delegate. Every
     * request, subresources included, is also reported as a navigation; this callback runs on a
     * WebView worker thread, not the UI thread.
     */
    override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
        val nativeResource = ResourceInterceptor.interceptor(view.context, url ?: "")
        val result = nativeResource ?: webViewClient.shouldInterceptRequest(view, url)
        logD("shouldInterceptRequest: $url, nativeResource: $nativeResource, result: $result")
        eventReporter?.onNavigate(url ?: "")
        return result
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return webViewClient.shouldOverrideKeyEvent(view, event)
    }

    /**
     * A URL the interceptor consumes never reaches the delegate, and returning true stops the
     * WebView from loading it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (interceptor.intercept(url)) {
            return true
        }
        logD("shouldOverrideUrlLoading = $url")
        return webViewClient.shouldOverrideUrlLoading(view, url)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (interceptor.intercept(request)) {
            return true
        }
        return webViewClient.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Same order as the string overload, with the URL taken from the request or an empty string.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest?
    ): WebResourceResponse? {
        val nativeResource =
                ResourceInterceptor.interceptor(view.context, request?.url?.toString() ?: "")
        val result = nativeResource ?: webViewClient.shouldInterceptRequest(view, request)
        logD("shouldInterceptRequest: ${request?.url}, nativeResource: $nativeResource, result: $result")
        eventReporter.onNavigate(request?.url?.toString() ?: "")
        return result
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
    ) {
        webViewClient.onReceivedError(view, request, error)
        // only a failing main frame counts as a page error
        if (request?.isForMainFrame == true) {
            onError?.invoke()
        }
        // Unlike onError, the report is sent for subframe errors too, with the request's
        // main-frame flag and -1 when no error code is present.
        eventReporter.onError(
                request?.url?.toString() ?: "",
                error?.errorCode ?: -1,
                0,
                error?.description?.toString() ?: "",
                request?.isForMainFrame ?: false
        )
    }


}

/*
 * Wraps an existing WebViewClientListener, passes each overridden callback on to it, and adds page
 * timing and error reporting. onPageStarted resets the per-page state (start time, pageUrl,
 * lastStatusCode, X5 flag), and shouldInterceptRequest updates lastStatusCode from the original
 * client's response for that page. onPageFinished computes the load time and calls reportPerf,
 * which reads window.performance through JavaScript and hands the parsed data to
 * WebViewPerfProcessor. Error callbacks go through reportErr, tagged as navigation or resource.
 * The state fields are shared across callbacks, so a page's report depends on onPageStarted having
 * run for it first.
 */
package com.zentezo.component.tekiapm.webview

import android.graphics.Bitmap
import android.os.SystemClock
import com.zentezo.component.tekiapm.logger.ApmLog
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.SslError2
import com.dorvinia.cylavik.sdk.webview.SslErrorAction
import com.dorvinia.cylavik.sdk.webview.WebRequestBase
import com.dorvinia.cylavik.sdk.webview.WebResourceError2
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * 代理原有的client，监听页面加载、加载失败以及HttpError并上报
 */
class WebClientProxy(private val original: WebViewClientListener) : WebViewClientListener() {
    private val TAG = "WebClientProxy"

    /**
     * 是否x5的webview
     */
    var isX5WebView: Boolean = false
    /**
     * Stays 200 until an intercepted response for pageUrl is seen. It is reset to 200 in
     * onPageStarted for each new page.
     */
    var lastStatusCode: Int = 200//上次加载的资源，正常状态下即为主文档的状态码
    private var pageUrl: String = ""


    private var startTime = 0L
    private var loadFinishedTime = 0L

    val webViewPerfProcessor = WebViewPerfProcessor()

    /**
     * 错误的上报
     * @param isPageDoc Boolean 当前的请求时否是主文档相关
     * @param statusCode Int http状态码，或者错误码
     */
    private fun reportErr(isPageDoc: Boolean, url: String, statusCode: Int, desc: String) {
        // Main-frame failures go under the event id navigation and everything else under resource.
        val eventId = if (isPageDoc) "navigation" else "resource"
        val errorInfo = WebViewPerfProcessor.ErrorInfo(
            eventId, url, statusCode, isX5WebView, desc
        )
        webViewPerfProcessor.processErrorAndReport(errorInfo)
    }

    /**
     * 页面统计和耗时注入
     */
    private fun reportPerf(view: LWebView, url: String) {
        // Copied into a local before the asynchronous script callbacks run, so a later
        // onPageFinished cannot change the value this page reports.
        var loadTime = loadFinishedTime

        // One id links the page record with all resource records from this call; for example, a
        // nanoTime of 1000 plus a URL hash of 15 gives 1015, written as 3f7.
        var metricsId = (System.nanoTime() + url.hashCode()).toString(16)

        view.evaluateJavascript("javascript:JSON.stringify(window.performance.timing);") {
            try {
                //it format \\\" need to replace and remove head and trail \
                val timing = it.replace("\\\"", "\"")
                val timingJson = timing.substring(1, timing.lastIndexOf('\"'))

                var tObj = JSONObject(timingJson)
                // lastStatusCode is read when the script result arrives, not when the page
                // finished.
                val perfInfo = WebViewPerfProcessor.PerfInfo(
                    true, "navigation", url, metricsId, lastStatusCode, isX5WebView, loadTime
                )
                webViewPerfProcessor.processAndReport(tObj, perfInfo)
            } catch (ex: Exception) {
                ApmLog.e(TAG, "parse timing error!", ex)
            }
        }
        // Resource entries are unwrapped the same way, and each one gets the shared metricsId and
        // goes out as a non-page record with no URL or status of its own; a parse failure at any
        // entry ends the loop, so the entries after it are not reported.
        view.evaluateJavascript("javascript:JSON.stringify(window.performance.getEntriesByType('resource'));") {
            try {
                val resArray = it.replace("\\\"", "\"")
                val jSArray = resArray.substring(1, resArray.lastIndexOf('\"'))

                var resObj = JSONArray(jSArray)
                var length = resObj.length()
                for (i in 0 until length) {
                    val timing = resObj.getJSONObject(i)
                    timing.put("metricsId", metricsId)
                    val dataInfo = WebViewPerfProcessor.PerfInfo(
                        false, null, null, metricsId, null, isX5WebView, null
                    )
                    webViewPerfProcessor.processAndReport(timing, dataInfo)
                }
            } catch (ex: Exception) {
                ApmLog.e(TAG, "parse getEntries error!", ex)
            }
        }
    }

    override fun onPageFinished(view: LWebView, url: String) {
        // Milliseconds since onPageStarted, taken before the original client runs so its own work
        // is not counted.
        loadFinishedTime = SystemClock.elapsedRealtime() - startTime
        original.onPageFinished(view, url)
        reportPerf(view, url = url)
    }

    override fun onPageStarted(view: LWebView, url: String, favicon: Bitmap?) {
        startTime = SystemClock.elapsedRealtime()
        isX5WebView = view.isX5WebView()
        pageUrl = url
        // Reset so a status from the previous page does not carry into this page's report.
        lastStatusCode = 200
        original.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: LWebView, errorCode: Int, description: String?, failingUrl: String?) {
        original.onReceivedError(view, errorCode, description, failingUrl)
        // Errors without a failing URL still reach the original client but are not reported.
        failingUrl ?: return
        reportErr(true, failingUrl, errorCode, description ?: "")
    }

    override fun onReceivedHttpError(view: LWebView, request: WebRequestBase, errorResponse: InterceptedResponse) {
        original.onReceivedHttpError(view, request, errorResponse)

        reportErr(request.isForMainFrame(), request.getUrlString() ?: "", errorResponse.statusCode, errorResponse.toString())
    }

    override fun onReceivedSslError(view: LWebView, handler: SslErrorAction?, error: SslError2?) {
        original.onReceivedSslError(view, handler, error)
        // SSL errors are always reported as page-level, and only when both the error and its URL
        // are non-null.
        error ?: return
        error.getUrl()?.let {
            reportErr(true, it, error.getPrimaryError(), error.toString())
        }
    }

    override fun shouldInterceptRequest(view: LWebView, url: String): InterceptedResponse? {
        var response = original.shouldInterceptRequest(view, url)
        // pageUrl is blank before the first onPageStarted, so nothing is recorded then; a null
        // response from the original leaves the status unchanged.
        if (response != null && url == pageUrl && !pageUrl.isBlank()) {
            lastStatusCode = response.statusCode
        }
        return response
    }

    override fun shouldOverrideUrlLoading(view: LWebView, url: String): Boolean {
        // Navigation decisions are left entirely to the original client, here and in the request
        // overload.
        return original.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: LWebView, request: WebRequestBase): Boolean {
        return original.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(view: LWebView, request: WebRequestBase, error: WebResourceError2) {
        original.onReceivedError(view, request, error)

        reportErr(request.isForMainFrame(), request.getUrlString() ?: "", error.getErrorCode(), error.toString())
    }

    override fun shouldInterceptRequest(view: LWebView, request: WebRequestBase): InterceptedResponse? {
        var response = original.shouldInterceptRequest(view, request)
        if (response != null && request.getUrlString() == pageUrl && !pageUrl.isBlank()) {
            lastStatusCode = response.statusCode
        }
        return response
    }
}

/*
 * Adapts the platform WebViewClient callbacks to a WebViewClientListener. Each callback wraps the
 * raw platform objects (requests, errors, the SSL handler, render-process details) in the SDK's
 * own types, logs them, and forwards them with the LWebView rather than the platform view.
 * Resource interception asks the listener first, then the interceptor taken from
 * InterceptorHolder. An interceptor hit is reported to UrlReporter later on the view's thread.
 * When neither one answers, null is returned and the WebView loads the resource itself.
 */
package com.dorvinia.cylavik.sdk.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.webview.interceptor.InterceptorHolder
import reporter.UrlReporter
import com.dorvinia.cylavik.sdk.webview.interfaces.LInterceptor
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

class WebViewClientAdapter(val webView: LWebView, val client: WebViewClientListener) :
  WebViewClient() {

  /**
   * Used by onReceivedHttpError so the listener gets the SDK response type; a null reason phrase
   * becomes "Unknown".
   */
  fun WebResourceResponse.toInterceptedResponse(): InterceptedResponse {
    return InterceptedResponse(
      mimeType,
      encoding,
      statusCode,
      reasonPhrase ?: "Unknown",
      responseHeaders,
      data
    )
  }

  /**
   * The full constructor runs only when justData is false and statusCode is non-zero. In that case
   * a blank or null reason phrase is replaced with "Unknown", because the platform constructor
   * rejects an empty phrase. Otherwise only mimeType, encoding and data are passed on. For
   * example, statusCode 0 with headers set builds a response that drops those headers.
   */
  fun InterceptedResponse.toWebResourceResponse(
    justData: Boolean = false
  ): WebResourceResponse {
    return if (justData || statusCode == 0) {
      WebResourceResponse(mimeType, encoding, data)
    } else {
      WebResourceResponse(
        mimeType,
        encoding,
        statusCode,
        reasonPhrase?.takeIf { it.isNotBlank() } ?: "Unknown",
        responseHeaders,
        data
      )
    }
  }

  /**
   * Exposes a platform SslError through SslError2; a null error reads as primary error 0 with null
   * url and certificate.
   */
  class SslErrorInfo(
    val error: SslError?
  ) : SslError2() {
    override fun getPrimaryError(): Int {
      return error?.primaryError ?: 0
    }

    override fun getUrl(): String? {
      return error?.url
    }

    override fun getCertificate(): SslCertificate? {
      return error?.certificate
    }

  }

  /**
   * Forwards proceed/cancel decisions to the platform SslErrorHandler, if any.
   */
  class SslErrorHandlerAction(val handler: SslErrorHandler?) : SslErrorAction() {
    override fun proceed() {
      handler?.proceed()
    }

    override fun cancel() {
      handler?.cancel()
    }
  }

  /**
   * Reads the platform error only on API 23 and above. Below that, or when the error is null, the
   * description is null and the code is 0.
   */
  class WebResourceErrorInfo(
    var error: WebResourceError?
  ) : WebResourceError2() {
    override fun getDescription(): CharSequence? {
      return if (Build.VERSION.SDK_INT >= 23) {
        error?.description
      } else {
        null
      }
    }

    override fun getErrorCode(): Int {
      return if (Build.VERSION.SDK_INT >= 23) {
        error?.errorCode ?: 0
      } else {
        0
      }
    }

  }

  /**
   * A null request gives a null url and method, and isForMainFrame is false.
   */
  class WebResourceRequestInfo(val request: WebResourceRequest?) : WebRequestBase() {
    override fun getUrl(): Uri? {
      return request?.url
    }

    override fun getUrlString(): String? {
      return request?.url?.toString()
    }

    override fun isForMainFrame(): Boolean {
      return request?.isForMainFrame ?: false
    }

    override fun getMethod(): String? {
      return request?.method
    }

  }

  /**
   * Only carries the platform detail; it overrides nothing of RenderProcessGoneBase.
   */
  class RenderProcessGoneInfo(
    val detail: RenderProcessGoneDetail?
  ) : RenderProcessGoneBase() {

  }

  /**
   * Fetched once when the adapter is built; when it is null, only the listener can intercept.
   */
  val interceptor: LInterceptor? = InterceptorHolder.INSTANCE.getInterceptor()

  /**
   * Like every callback here, it hands the listener the LWebView field instead of the platform
   * view argument.
   */
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    WebViewLog.debug("LWebView AWebViewClient shouldOverrideUrlLoading url = $url")
    return client.shouldOverrideUrlLoading(webView, url)
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
    val reqInfo = WebResourceRequestInfo(request)
    WebViewLog.debug(
      "LWebView AWebViewClient shouldOverrideUrlLoading request = ${reqInfo}"
    )
    return client.shouldOverrideUrlLoading(webView, reqInfo)
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    WebViewLog.info("LWebView AWebViewClient onPageStarted url = $url")
    client.onPageStarted(webView, url, favicon)
  }

  override fun onPageFinished(view: WebView, url: String) {
    WebViewLog.info("LWebView AWebViewClient onPageFinished url= $url")
    client.onPageFinished(webView, url)
  }

  override fun onReceivedHttpError(
    view: WebView,
    request: WebResourceRequest?,
    errorResponse: WebResourceResponse
  ) {
    val req = WebResourceRequestInfo(request)
    val response = errorResponse.toInterceptedResponse()
    WebViewLog.error(
      "LWebView AWebViewClient onReceivedHttpError request=$req, Response=$response"
    )
    client.onReceivedHttpError(webView, req, response)
  }

  override fun onReceivedError(
    view: WebView,
    request: WebResourceRequest?,
    error: WebResourceError?
  ) {
    val req = WebResourceRequestInfo(request)
    val err = WebResourceErrorInfo(error)
    WebViewLog.error(
      "LWebView AWebViewClient onReceivedError request=${req}, error=$err"
    )
    client.onReceivedError(webView, req, err)
  }

  override fun onLoadResource(view: WebView?, url: String?) {
    client.onLoadResource(webView, url)
  }

  /**
   * Whether to proceed or cancel is left wholly to the listener; the listener's default
   * implementation does neither.
   */
  override fun onReceivedSslError(
    view: WebView,
    handler: SslErrorHandler?,
    error: SslError?
  ) {
    val err = SslErrorInfo(error)
    WebViewLog.error(
      "LWebView AWebViewClient onReceivedSslError error = ${err}"
    )
    client.onReceivedSslError(webView, SslErrorHandlerAction(handler), err)
  }

  /**
   * The listener's answer is returned as is, so by default false tells the platform the crash was
   * not handled.
   */
  override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
    return client.onRenderProcessGone(webView, RenderProcessGoneInfo(detail))
  }

  override fun onReceivedError(
    view: WebView,
    errorCode: Int,
    description: String?,
    failingUrl: String?
  ) {
    WebViewLog.error(
      "LWebView AWebViewClient onReceivedError description=$description, failUrl=$failingUrl"
    )
    client.onReceivedError(webView, errorCode, description, failingUrl)
  }

  override fun shouldInterceptRequest(
    view: WebView,
    url: String
  ): WebResourceResponse? {
    WebViewLog.debug(
      "LWebView AWebViewClient shouldInterceptRequest url=$url"
    )
    // 优先使用用户自定义实现的拦截能力
    val customResponse = client.shouldInterceptRequest(webView, url)
    // A listener response goes through the full conversion, so its status code and headers survive
    // whenever statusCode is non-zero.
    if (customResponse != null) {
      return customResponse.toWebResourceResponse()
    }
    // 再选择内部的拦截能力
    val response = interceptor?.intercept(url)
    if (response != null) {
      // shouldInterceptRequest runs off the UI thread, while view.url must be read on it, so the
      // report is posted to the view.
      view.post {
        reportUrl(view, url)
      }
      // The interceptor's hit uses justData, so only mime type, encoding and data reach the
      // WebView.
      return response.toWebResourceResponse(true)
    }
    return null
  }

  override fun shouldInterceptRequest(
    view: WebView,
    request: WebResourceRequest
  ): WebResourceResponse? {
    val req = WebResourceRequestInfo(request)
    WebViewLog.debug(
      "LWebView AWebViewClient shouldInterceptRequest request = ${req}"
    )

    // 优先使用用户自定义实现的拦截能力
    val customResponse = client.shouldInterceptRequest(webView, req)
    if (customResponse != null) {
      return customResponse.toWebResourceResponse()
    }

    // 再选择内部的拦截能力
    val url = request.url.toString()
    val response = interceptor?.intercept(url)
    if (response != null) {
      view.post {
        reportRequest(view, request)
      }
      return response.toWebResourceResponse(true)
    }
    return null
  }

  /**
   * Each report pairs the page url, read when the posted task runs, with the intercepted resource
   * url.
   */
  companion object {
    private fun reportUrl(view: WebView, url: String) {
      UrlReporter.reportIntercept(view.url, url)
    }

    private fun reportRequest(view: WebView, request: WebResourceRequest) {
      UrlReporter.reportIntercept(view.url, request.url.toString())
    }
  }

}

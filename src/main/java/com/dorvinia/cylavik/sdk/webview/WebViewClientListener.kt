package com.dorvinia.cylavik.sdk.webview

import android.graphics.Bitmap

/**
 * Every callback defaults to doing nothing, returning false or returning null. A subclass
 * overrides only what it needs. The adapter calls these on the WebView's callback threads, and
 * shouldInterceptRequest runs off the UI thread. A non-null response from shouldInterceptRequest
 * stops the SDK's internal interceptor and its URL report for that request.
 */
abstract class WebViewClientListener {

  /**
   * Give the host application a chance to take over the control when a new
   * url is about to be loaded in the current WebView.
   *
   * @param view The WebView that is initiating the callback.
   * @param url The url to be loaded.
   * @return True if the host application handles the url itself,
   * otherwise false. Defaults to false.
   */
  open fun shouldOverrideUrlLoading(view: LWebView, url: String): Boolean = false

  /**
   * Give the host application a chance to take over the control when a new
   * url is about to be loaded in the current WebView.
   *
   * @param view The WebView that is initiating the callback.
   * @param request Object containing the details of the request.
   * @return True if the host application handles the url itself,
   * otherwise false. Defaults to false.
   */
  open fun shouldOverrideUrlLoading(
    view: LWebView,
    request: WebRequestBase
  ): Boolean = false

  /**
   * Notify the host application that a page has started loading.
   *
   * @param view The WebView that is initiating the callback.
   * @param url The url to be loaded.
   * @param favicon The favicon for this page if it already exists in the
   * database.
   */
  open fun onPageStarted(view: LWebView, url: String, favicon: Bitmap?) {
  }

  /**
   * Notify the host application that a page has finished loading.
   *
   * @param view The WebView that is initiating the callback.
   * @param url The url of the page.
   */
  open fun onPageFinished(view: LWebView, url: String) {
  }

  /**
   * Notify the host application that a load of a page has failed.
   *
   * @param view The WebView that is initiating the callback.
   * @param errorCode The error code corresponding to an ERROR_* value.
   * @param description The string describing the error.
   * @param failingUrl The url that failed to load.
   */
  open fun onReceivedError(
    view: LWebView,
    errorCode: Int,
    description: String?,
    failingUrl: String?
  ) {
  }

  /**
   * Report web resource loading error to the host application.
   *
   * @param view The WebView that is initiating the callback.
   * @param request The originating request.
   * @param error Information about the error occurred.
   */
  open fun onReceivedError(
    view: LWebView,
    request: WebRequestBase,
    error: WebResourceError2
  ) {
  }

  /**
   * Notify the host application that an HTTP error response was received
   * while loading a resource.
   *
   * @param view The WebView that is initiating the callback.
   * @param request The originating request.
   * @param errorResponse The HTTP error response.
   */
  open fun onReceivedHttpError(
    view: LWebView,
    request: WebRequestBase,
    errorResponse: InterceptedResponse
  ) {
  }

  /**
   * Notify the host application that the WebView will load the resource
   * specified by the given url.
   *
   * @param view The WebView that is initiating the callback.
   * @param url The url of the resource that will be loaded.
   */
  open fun onLoadResource(view: LWebView, url: String?) {
  }

  /**
   * Notify the host application that an SSL error occurred while loading a
   * resource. The default implementation neither proceeds nor cancels.
   *
   * @param view The WebView that is initiating the callback.
   * @param handler An SslErrorAction object that will handle the user's
   * response.
   * @param error The SSL error object.
   */
  open fun onReceivedSslError(
    view: LWebView,
    handler: SslErrorAction?,
    error: SslError2?
  ) {
  }

  /**
   * Give the host application a chance to handle the situation
   * in which the render process hosting the WebView has crashed.
   *
   * @param view The WebView that is initiating the callback.
   * @param info the detail of render process gone.
   * @return True if the host application handled the situation.
   * Defaults to false.
   */
  open fun onRenderProcessGone(
    view: LWebView,
    info: RenderProcessGoneBase?
  ): Boolean {
    // False means the host did not deal with the dead render process. That value is returned
    // unchanged to the platform.
    return false
  }

  /**
   * Notify the host application of a resource request and allow the
   * application to return the data. If the return value is null, the WebView
   * will continue to load the resource as usual.
   *
   * @param view The WebView that is requesting the resource.
   * @param url The raw url of the resource.
   * @return An InterceptedResponse containing the response information
   * or null if the WebView should load the resource itself.
   */
  open fun shouldInterceptRequest(view: LWebView, url: String): InterceptedResponse? = null

  /**
   * Notify the host application of a resource request and allow the
   * application to return the data. If the return value is null, the WebView
   * will continue to load the resource as usual.
   *
   * @param view The WebView that is requesting the resource.
   * @param request Object containing the details of the request.
   * @return An InterceptedResponse containing the response information
   * or null if the WebView should load the resource itself.
   */
  open fun shouldInterceptRequest(
    view: LWebView,
    request: WebRequestBase
  ): InterceptedResponse? = null
}

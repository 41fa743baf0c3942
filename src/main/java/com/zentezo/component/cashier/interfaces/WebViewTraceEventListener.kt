/*
 * Callbacks for tracing a web view's navigations, load errors and handled scheme URLs.
 */
package com.zentezo.component.cashier.interfaces

interface WebViewTraceEventListener {

  fun onNavigate(url: String)

  fun onError(url: String, errCode: Int, errType: Int, errMsg: String, isForMainFrame: Boolean)

  fun onSchemeHandled(url: String, success: Boolean, message: String = "")
}

/*
 * Default handler that reports every URL load as handled, returning true, and answers no JS call,
 * returning null; subclasses override these defaults.
 */
package app.webview

import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail

abstract class JsBridgeHandler {
    open fun shouldOverrideUrlLoading(view: LWebView, url: String): Boolean {
        return true
    }

    open fun handleJsCall(method: String, params: String, callbackId: String): JsCallbackDetail? {
        return null
    }
}

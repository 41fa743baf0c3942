/*
 * Fires named JS events on a weakly held web view, doing nothing once that view has been
 * collected.
 */
package com.zentezo.hy.basic.js

import android.content.Context
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import java.lang.ref.WeakReference

class JsEventSender(
    val context: Context?,
    val webView: WeakReference<LJavaScriptWebView>,
) {
    fun sendJsEvent(event: String, data: String) {
        webView.get()?.triggerJsEvent(event, data)
    }
}

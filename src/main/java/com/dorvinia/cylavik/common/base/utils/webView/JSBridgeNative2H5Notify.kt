package com.dorvinia.cylavik.common.base.utils.webView

import android.content.Context
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import java.lang.ref.WeakReference

/**
 * 原生值变化通知H5：一个web view一个通知者（见JsBridgeNative2H5Util）
 */
class JSBridgeNative2H5Notify(
    val context: Context,
    private val webView: WeakReference<LJavaScriptWebView>
) {

    /**
     * Triggers the JS event on the web view; once the web view is gone, nothing is sent.
     */
    fun notifyH5(eventName: String, data: String) {
        webView.get()?.triggerJsEvent(eventName, data)
    }
}

/*
 * Picks the JS bridge implementation for a web view each time a bridge is created.
 * JsBridgeConfig.useSimplifyJsBridge() is read on every call, so a changed flag affects only
 * bridges created afterwards.
 */
package app.webview

import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.LZJsBridgeInterface
import com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.impl.LizhiJsBridgeImpl
import com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.impl.SimplifyJsBridgeImpl
import jsbridge.JsBridgeConfig

object JsBridgeFactory {

    fun createJsBridge(webView: LJavaScriptWebView): LZJsBridgeInterface {
        val impl = if (JsBridgeConfig.useSimplifyJsBridge()) {
            SimplifyJsBridgeImpl(webView)
        } else {
            LizhiJsBridgeImpl(webView)
        }
        return impl
    }
}

/*
 * Keeps one shared registry of web views and sends native events to every page in it. Each view is
 * wrapped in a JsEventSender keyed by its hashCode, so registering the same view twice is ignored.
 * The broadcast methods send a fixed event name with the given JSON to every entry until that view
 * is unregistered.
 */
package com.zentezo.hy.basic.js

import android.content.Context
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import java.lang.ref.WeakReference

class JsBridgeNative2H5Util {
    private val webViewMap = mutableMapOf<Int, JsEventSender>()
    companion object {
        // 单例对象，使用懒加载
        private val instanceLazy: Lazy<JsBridgeNative2H5Util> = lazy { JsBridgeNative2H5Util() }

        // 获取单例对象的方法
        private fun getInstance(): JsBridgeNative2H5Util {
            return instanceLazy.value
        }
        fun get():JsBridgeNative2H5Util =  getInstance()
    }

    fun registerWebView(context: Context, webView: LJavaScriptWebView) {
        if (webViewMap.containsKey(webView.hashCode())) {
            return
        }
        // The view is held weakly, so a collected view can stay in the map while its sends do
        // nothing.
        val jsEventSender = JsEventSender(context = context, webView = WeakReference(webView))
        webViewMap[webView.hashCode()] = jsEventSender
    }

    fun broadcastUseLiveParcelItemResult(jsonStr:String) {
        webViewMap.forEach { (hashCode,jsEventSender) ->
            jsEventSender.sendJsEvent("useLiveParcelItemResult",jsonStr)
        }
    }

    fun unregisterWebView(webView: LJavaScriptWebView) {
        if (webViewMap.containsKey(webView.hashCode())) {
            webViewMap.remove(webView.hashCode())
        }
    }

    fun onLivePandoraCubeStateChangeEvent(jsonStr:String)  {
        webViewMap.forEach { (hashCode,jsEventSender) ->
            jsEventSender.sendJsEvent("pandoraCubeStateChanged",jsonStr)
        }
    }
}

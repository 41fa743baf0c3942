/*
 * Keeps one JSBridgeNative2H5Notify per registered web view, keyed by the view's hashCode, and
 * broadcasts native events to all of them. inject registers a view, the event methods send a fixed
 * event name plus the caller's data string to every stored notifier, and unInject drops the view's
 * entry. Entries stay in the map until unInject is called.
 */
package com.dorvinia.cylavik.common.base.utils.webView

import android.content.Context
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import java.lang.ref.WeakReference

/**
 * platform目标： 监听原生值变化通知H5
 */
class JsBridgeNative2H5Util {
    // key-webview's hashcode
    private val jsBridgeListNotify = mutableMapOf<Int, JSBridgeNative2H5Notify>()

    companion object {

        // 此处采用延迟加载模式创建实例，
        // 只有当访问JsBridgeNative2H5Util.instance时，
        // 才会使用lazyInstance，从而创建一个JsBridgeNative2H5Util实例
        private val lazyInstance: Lazy<JsBridgeNative2H5Util> =
            lazy { JsBridgeNative2H5Util() }

        val instance: JsBridgeNative2H5Util by lazyInstance

        fun get(): JsBridgeNative2H5Util = instance

        fun getLazyInstance(): JsBridgeNative2H5Util = instance
    }

    /**
     * 监听直播C位的值
     */
    fun onLivePandoraCubeStateChangeEvent(data: String) {
        // Goes through every registered notifier. If nothing has been injected, the event is
        // silently dropped.
        for ((webViewHashCode, jsBridge) in jsBridgeListNotify) {
            jsBridge.notifyH5("pandoraCubeStateChanged", data)
        }
    }

    /**
     * 通知H5使用直播包裹物品的结果
     */
    fun onUseLiveParcelItemResult(data: String) {
        for ((webViewHashCode, jsBridge) in jsBridgeListNotify) {
            jsBridge.notifyH5("useLiveParcelItemResult", data)
        }
    }

    fun inject(context: Context, webView: LJavaScriptWebView) {
        // A second inject for the same view keeps the first notifier, so the context from the
        // first call wins.
        if (jsBridgeListNotify.containsKey(webView.hashCode())) {
            return
        }
        // The view is held only through a WeakReference inside the notifier, but the map entry
        // itself remains until unInject.
        jsBridgeListNotify[webView.hashCode()] = JSBridgeNative2H5Notify(context, WeakReference(webView))
    }

    /**
     * Does nothing for a view that was never injected.
     */
    fun unInject(webView: LJavaScriptWebView) {
        if (jsBridgeListNotify.containsKey(webView.hashCode())) {
            jsBridgeListNotify.remove(webView.hashCode())
        }
    }
}

/*
 * Binds an application-level context to a helper that enables multi-process WebView data
 * directories through WebViewDataDirHandler. It offers a scoped block form and a form that returns
 * the helper for direct calls.
 */
package com.dorvinia.cylavik.sdk.webview

import android.content.Context
import com.dorvinia.cylavik.sdk.webview.utils.WebViewDataDirHandler

object WebViewManagerKt {

    /**
     * The application context is preferred so that the helper does not retain an Activity. The
     * given context is used only when that is null.
     */
    inline fun withContext(context: Context, block: WebViewManagerWithContext.() -> Unit) {
        return WebViewManagerWithContext(
            context.applicationContext ?: context
        ).block()
    }

    fun withContext(context: Context): WebViewManagerWithContext {
        return WebViewManagerWithContext(
            context.applicationContext ?: context
        )
    }

    class WebViewManagerWithContext(val context: Context) {
        fun enableMultiProcessDataDir(aggressive: Boolean = false): Boolean =
            WebViewDataDirHandler(context).enableMultiProcessDataDir(aggressive)
    }
}

package com.dorvinia.cylavik.sdk.webview.factory

import android.content.Context
import com.dorvinia.cylavik.sdk.webview.IWebView

/**
 * Makes the web view (platform or X5) that an LWebView works through.
 */
interface WebViewProvider {

    fun getWebView(context: Context): IWebView
}

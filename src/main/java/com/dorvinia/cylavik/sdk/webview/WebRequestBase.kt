package com.dorvinia.cylavik.sdk.webview

import android.net.Uri

/**
 * A request made by the page, over the backing web view's own request object.
 */
abstract class WebRequestBase {

    abstract fun getUrl(): Uri?

    abstract fun getUrlString(): String?

    abstract fun isForMainFrame(): Boolean

    abstract fun getMethod(): String?

    override fun toString(): String {
        return "WebRequest(url=${getUrlString()}, method=${getMethod()}, isForMainFrame=${isForMainFrame()})"
    }
}

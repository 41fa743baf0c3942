/*
 * Extension functions on WebViewManagerWithContext that initialise the LZRushWeb singleton with
 * the manager's context and then run a configuration block on it.
 */
@file:JvmName("LZRushWebKt")

package com.dorvinia.cylavik.sdk.webview.cache

import com.dorvinia.cylavik.sdk.webview.WebViewManagerKt.WebViewManagerWithContext

fun WebViewManagerWithContext.initRushWeb(block: LZRushWeb.() -> Unit) {
    LZRushWeb.instance.init(context).apply {
        block(this)
    }
}

/**
 * The block runs before resumeCacheDelayed, so values it sets are in place before the request is
 * posted. Even with the default delay of 0, the request runs on a later main-thread pass.
 */
fun WebViewManagerWithContext.initRushWebAndRequestDelayed(delayedTime: Long = 0L, block: LZRushWeb.() -> Unit) {
    LZRushWeb.instance.init(context).apply {
        block(this)
        resumeCacheDelayed(delayedTime)
    }
}

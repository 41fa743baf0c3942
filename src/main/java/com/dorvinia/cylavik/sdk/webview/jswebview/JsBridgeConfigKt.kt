@file:JvmName("JsBridgeConfigKt")

package com.dorvinia.cylavik.sdk.webview.jswebview

import com.dorvinia.cylavik.sdk.webview.WebViewManagerKt.WebViewManagerWithContext
import jsbridge.JsBridgeConfig

/**
 * Sets up the page-to-app JS bridge (which script new web views get, which pages may call it)
 * as part of the web view set-up; the block runs at once on JsBridgeConfig.
 */
fun WebViewManagerWithContext.jsBridgeConfig(block: JsBridgeConfig.() -> Unit) {
    JsBridgeConfig.block()
}

/*
 * Lets a WebViewManagerWithContext start X5 core setup with its own context, passing both optional
 * callbacks straight to X5Initializer.
 */
package com.dorvinia.sdk.webview

import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.dorvinia.cylavik.sdk.webview.WebViewManagerKt.WebViewManagerWithContext
import webview.x5.X5Initializer

fun WebViewManagerWithContext.initX5Core(
    preInitCallback: QbSdk.PreInitCallback? = null,
    tbsListener: TbsListener? = null
) {
    X5Initializer.initX5(context, preInitCallback, tbsListener)
}

/*
 * Lets a caller run code against an IWebViewEx only when it is an X5 WebView.
 */
package com.dorvinia.sdk.webview.extend

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.smtt.sdk.WebView
import com.dorvinia.cylavik.sdk.webview.interfaces.IWebViewEx

/**
 * If the receiver is not a WebView, block is skipped. The receiver is returned in both cases, so
 * calls can be chained.
 */
fun IWebViewEx.isX5WebView(block: (x5WebView: WebView) -> Unit): IWebViewEx {
    MethodTracer.i(92643)
    if (this is WebView) {
        block.invoke(this)
    }
    MethodTracer.o(92643)
    return this
}

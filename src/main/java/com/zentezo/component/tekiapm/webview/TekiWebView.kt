/*
 * Installs a client on an LWebView, wrapping it in a WebClientProxy when WebViewConfig.enable is
 * true so page timing and load errors get reported; when monitoring is off, the client is null or
 * it is already a proxy, it is passed to the WebView unchanged.
 */
package com.zentezo.component.tekiapm.webview

import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener

/**
 * 处理WebView页面，资源请求，错误上报
 * Usage:
 *
 *    TekiWebView.setWebViewClient(webview, webViewClient)
 *
 * */
object TekiWebView {
    /**
     * 增强web加载
     * @param webview LWebView
     * @param client WebViewClientListener? WebView当前生效的client
     */
    @JvmStatic
    fun setWebViewClient(
        webview: LWebView,
        client: WebViewClientListener?,
    ) {
        if (!WebViewConfig.enable) {
            webview.setWebViewClient(client)
            return
        }
        //客户端null，代理清空
        if (client == null) {
            webview.setWebViewClient(null);
            return
        }
        //已经是代理，直接设置
        if (client is WebClientProxy) {
            // Passing an existing proxy through avoids wrapping it twice, which would report every
            // error and timing once per layer.
            webview.setWebViewClient(client)
            return
        }
        //新建一个代理，覆盖
        webview.setWebViewClient(WebClientProxy(client))
    }

}

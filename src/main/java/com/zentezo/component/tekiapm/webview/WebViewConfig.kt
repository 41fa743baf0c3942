package com.zentezo.component.tekiapm.webview

/**
 * WebView 监控配置
 */
object WebViewConfig {

    var enable = true

    /**
     * 资源加载上报
     */
    var resCost = 500
    /**
     * Returns true for a non-page record that cost less than resCost.
     */
    fun isIgnore(page: Boolean, cost: Int): Boolean {
        return !page && cost < resCost
    }
}

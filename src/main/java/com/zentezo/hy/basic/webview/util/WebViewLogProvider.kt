/*
 * Supplies the WebView tag for log lines and turns on the analysis check for them.
 */
package com.zentezo.hy.basic.webview.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

internal class WebViewLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String = "【WebView】"
    override fun isCheckAnalysisEnabled(): Boolean  = true
}

/*
 * Routes WebView logging through one shared provider, and both helpers pass their class, method
 * and message arguments to it unchanged.
 */
package com.zentezo.hy.basic.webview.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * H5日志工具类
 */
object BasicWebViewLogUtil {
    /**
     * Created on first access and then reused for every later call.
     */
    val logProvider: BasicAbstractLogProvider by lazy {
        WebViewLogProvider()
    }

    fun logInfo(className: String?, methodName: String?, message: String?) =
        logProvider.log(className, methodName, message)

    fun logError(className: String?, methodName: String?, message: String?) =
        logProvider.error(className, methodName, message)
}

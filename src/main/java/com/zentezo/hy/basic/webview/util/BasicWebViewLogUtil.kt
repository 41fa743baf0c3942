package com.zentezo.hy.basic.webview.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * H5日志工具类
 */
object BasicWebViewLogUtil {
    /**
     * Created once on first access; lazy's default mode synchronizes that creation across threads.
     */
    val main: BasicAbstractLogProvider by lazy {
        WebViewLogProvider()
    }
}

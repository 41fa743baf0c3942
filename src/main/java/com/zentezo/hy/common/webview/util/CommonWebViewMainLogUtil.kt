/*
 * Holds one shared H5BridgeLogProvider, built lazily on first access to jsBridge.
 */
package com.zentezo.hy.common.webview.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object CommonWebViewMainLogUtil {
    val jsBridge: BasicAbstractLogProvider by lazy { H5BridgeLogProvider() }
}

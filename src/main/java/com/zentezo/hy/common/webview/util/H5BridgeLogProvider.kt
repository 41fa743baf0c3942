/*
 * Subclasses BasicAbstractLogProvider only to return a fixed log tag.
 */
package com.zentezo.hy.common.webview.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class H5BridgeLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "H5 调原生 TAG"
    }
}

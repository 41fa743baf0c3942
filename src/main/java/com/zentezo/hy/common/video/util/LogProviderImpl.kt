/*
 * Supplies the log tag that the video player's log provider uses.
 */
package com.zentezo.hy.common.video.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class LogProviderImpl : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【HYVideoPlayer】"
    }
}

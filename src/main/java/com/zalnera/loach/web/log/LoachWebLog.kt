package com.zalnera.loach.web.log

import com.zalnera.loach.common.utils.LogUtils

/**
 * Log calls of the web animation's JS bridge, in the manner of the SVGA player's LoachSvgaLog.
 */
class LoachWebLog {

    companion object {

        fun info(tag: String, msg: String) {
            LogUtils.i(tag, msg)
        }
    }
}

package com.zalnera.loach.svga.log

import android.util.Log
import com.zalnera.loach.common.utils.LogUtils

/**
 * Log calls of the SVGA player; exceptions are written at error level with their stack trace.
 */
class LoachSvgaLog {

    companion object {

        fun debug(tag: String, msg: String) {
            LogUtils.d(tag, msg)
        }

        fun info(tag: String, msg: String) {
            LogUtils.i(tag, msg)
        }

        fun error(tag: String, msg: String) {
            LogUtils.e(tag, msg)
        }

        fun exception(tag: String, e: Throwable?) {
            LogUtils.e(tag, Log.getStackTraceString(e))
        }

        fun printException(tag: String, e: Throwable?) = exception(tag, e)
    }
}

/*
 * Sends itnet log lines through one InDependLogger created for "itnet", mapping each method to an
 * android.util.Log priority; overloads taking both a message and a throwable pass both on.
 */
package com.zentezo.component.itnet.base.utils

import android.util.Log
import com.zentezo.component.basetool.common.InDependLogger

/**
 * itnet组件日志，经 basetool 的 Logger 输出，租户为 itnet
 */
object LogUtils {

    private val logger = InDependLogger("itnet")

    @JvmStatic
    fun debug(tag: String, message: String?) {
        logger.log(Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String?) {
        logger.log(Log.INFO, tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String?) {
        logger.log(Log.WARN, tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String?, throwable: Throwable?) {
        logger.log(Log.WARN, tag, message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        logger.log(Log.ERROR, tag, message)
    }

    @JvmStatic
    fun error(tag: String, throwable: Throwable?) {
        // With only a throwable, its stack trace text becomes the message; a null throwable logs a
        // null message.
        logger.log(Log.ERROR, tag, throwable?.let { Log.getStackTraceString(it) })
    }

    @JvmStatic
    fun error(tag: String, message: String?, throwable: Throwable?) {
        logger.log(Log.ERROR, tag, message, throwable)
    }
}

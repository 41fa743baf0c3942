package com.zentezo.walrus.web.log

import com.zentezo.walrus.common.utils.WalrusLogger

/**
 * Log calls of the walrus web views and their JS bridge, passed on to [WalrusLogger] (which puts
 * the Walrus prefix on the tag). d/i/e are the short forms of debug/info/error.
 */
object WalrusWebLog {

    fun debug(tag: String, message: String?) = WalrusLogger.logDebug(tag, message)

    fun info(tag: String, message: String?) = WalrusLogger.logInfo(tag, message)

    fun error(tag: String, message: String?) = WalrusLogger.logError(tag, message)

    fun d(tag: String, message: String?) = debug(tag, message)

    fun i(tag: String, message: String?) = info(tag, message)

    fun e(tag: String, message: String?) = error(tag, message)
}

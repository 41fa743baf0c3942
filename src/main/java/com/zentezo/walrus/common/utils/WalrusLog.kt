package com.zentezo.walrus.common.utils

/**
 * Short log calls of the walrus players, passed on to [WalrusLogger]. A tag is either a string or
 * an object, which logs under its class's simple name.
 */
object WalrusLog {
    private const val DEFAULT_TAG = "Walrus"

    fun defaultTag(): String = DEFAULT_TAG

    fun webAnimTag(): String = WalrusLogger.webAnimViewTag

    fun info(tag: Any, message: String?) {
        if (tag is String) WalrusLogger.logInfo(tag, message) else WalrusLogger.logInfo(tag, message)
    }

    fun error(tag: Any, message: String?) {
        if (tag is String) WalrusLogger.logError(tag, message) else WalrusLogger.logError(tag, message)
    }
}

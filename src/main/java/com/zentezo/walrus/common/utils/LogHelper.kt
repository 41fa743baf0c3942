package com.zentezo.walrus.common.utils

/**
 * Log calls of the walrus SVGA helpers, passed on to [WalrusLogger]. Java reaches them through
 * `LogHelper.Companion` or `LogHelper.INSTANCE`, Kotlin through `LogHelper`.
 */
class LogHelper {
    companion object {
        @JvmField
        val INSTANCE: Companion = this

        fun i(tag: String, msg: String?) = WalrusLogger.logInfo(tag, msg)

        fun info(tag: String, msg: String?) = WalrusLogger.logInfo(tag, msg)

        fun d(tag: String, msg: String?) = WalrusLogger.logDebug(tag, msg)

        fun e(tag: String, msg: String?, throwable: Throwable?) = WalrusLogger.logError(tag, msg, throwable)

        fun error(tag: String, throwable: Throwable) = WalrusLogger.logException(tag, throwable)
    }
}

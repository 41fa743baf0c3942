package com.dorvinia.cylavik.lzlogan.tree

/**
 * Where a finished log line goes (console, file or both).
 */
interface Printer {
    fun printLog(
        priority: Int,
        timestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String?,
        tag: String?,
        message: String
    )
}

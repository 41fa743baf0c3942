/*
 * Writes each finished line to logcat at the line's priority.
 */
package com.dorvinia.cylavik.lzlogan.tree

import android.util.Log

/**
 * Prints to logcat.
 */
class DebugPrinter : Printer {
    override fun printLog(
        priority: Int,
        timestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String?,
        tag: String?,
        message: String
    ) {
        // A thread named worker with id 12 gives [worker-12]; main-thread lines give [main]; a
        // null tag becomes noTag.
        val thread = if (mainThread) "main" else "$threadName-$threadId"
        Log.println(priority, tag ?: "noTag", "[$thread] $message")
    }
}

package com.dorvinia.cylavik.lzlogan.tree

import com.dianping.logan.protocol.LogzLmmapProto
import logan.LoganManager

/**
 * Writes each line to the Logan log file.
 */
class FileSavePrinter : Printer {

    /** One line as the Logan writer stores it (serialised to JSON). */
    class LogLine(
        val l: Int,
        val t: Long,
        val m: Boolean,
        val i: Long,
        val n: String?,
        val g: String?,
        val c: String
    ) : LogzLmmapProto()

    override fun printLog(
        priority: Int,
        timestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String?,
        tag: String?,
        message: String
    ) {
        LoganManager.writeProto(LogLine(priority, timestamp, mainThread, threadId, threadName, tag, message))
    }
}

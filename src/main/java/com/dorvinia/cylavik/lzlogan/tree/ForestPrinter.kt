package com.dorvinia.cylavik.lzlogan.tree

/**
 * Prints every line to all of its printers, in order.
 */
class ForestPrinter(vararg printers: Printer) : Printer {

    private val printers: List<Printer> = printers.toList()

    override fun printLog(
        priority: Int,
        timestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String?,
        tag: String?,
        message: String
    ) {
        printers.forEach { it.printLog(priority, timestamp, mainThread, threadId, threadName, tag, message) }
    }
}

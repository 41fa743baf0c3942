/*
 * Logs through per-call Logger instances that LogTree builds from Logz.config and that hand work
 * to one shared background thread. On that thread the companion helpers turn a format with args, a
 * throwable or an object into text and pass it to dispatchLog. dispatchLog drops the line when the
 * tag or message is null or the logger is disabled, and filters by priority unless debug mode is
 * on. It then runs the interceptors, splits the text into lines and sends each line to the printer
 * chosen at construction. Printers are lazy singletons shared by every Logger. ConsoleLogTree
 * skips all of this and writes synchronously.
 */
package com.dorvinia.cylavik.lzlogan.base

import android.os.Looper
import com.zentezo.component.basetool.env.Environments
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.common.LogFormatter
import com.dorvinia.cylavik.lzlogan.config.LogzConfig
import com.dorvinia.cylavik.lzlogan.interfaces.LogInterceptor
import com.dorvinia.cylavik.lzlogan.tree.DebugPrinter
import com.dorvinia.cylavik.lzlogan.tree.FileSavePrinter
import com.dorvinia.cylavik.lzlogan.tree.ForestPrinter
import com.dorvinia.cylavik.lzlogan.tree.ITree
import com.dorvinia.cylavik.lzlogan.tree.Printer
import java.util.LinkedList
import java.util.concurrent.Executors

class Logger constructor(
    printerType: Int,
    indent: Int,
    minPriority: Int,
    enabled: Boolean,
    methodCount: Int,
    interceptor: LogInterceptor? = null,
    interceptors: LinkedList<LogInterceptor>?
) {

    /**
     * Checked only against 10 in formatAndPrint, where 10 makes the args be appended with spaces
     * instead of passed to String.format.
     */
    private val indent: Int

    /**
     * Lines below this priority are dropped unless debug mode is on.
     */
    private val minPriority: Int

    /**
     * When false, dispatchLog drops every line. LogTree fills it from config.initialized.
     */
    private val enabled: Boolean

    /**
     * Fixed once in init and never reassigned.
     */
    private val printer: Printer

    /**
     * Passed to LogFormatter.formatObject together with the object being logged.
     */
    private val methodCount: Int

    /**
     * When set, this interceptor alone decides the message, and the global and per-logger lists
     * are skipped.
     */
    private val interceptor: LogInterceptor?

    private val interceptors: LinkedList<LogInterceptor>?

    val isDebugMode: Boolean
        get() = Environments.isFlashDebugMode()

    /**
     * Takes the caller's thread data as arguments because the work runs on the executor thread,
     * where Thread.currentThread would be the worker.
     */
    fun printObjectAsync(
        priority: Int,
        obj: Any?,
        startTimestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String,
        tag: String?
    ) {
        // The executor has a single thread, so queued log calls run one at a time in submission
        // order.
        executor.execute {
            formatObjectAndPrint(obj, this, priority, startTimestamp, mainThread, threadId, threadName, tag)
        }
    }

    fun printFormattedAsync(
        priority: Int,
        format: String?,
        args: Array<out Any?>,
        startTimestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String,
        tag: String?
    ) {
        executor.execute {
            formatAndPrint(
                format,
                args,
                this,
                priority,
                startTimestamp,
                mainThread,
                threadId,
                threadName,
                tag
            )
        }
    }

    /**
     * Same queuing as the other async methods; the throwable and the format are turned into text
     * on the worker thread.
     */
    fun printThrowableAsync(
        priority: Int,
        t: Throwable?,
        format: String?,
        args: Array<out Any?>,
        startTimestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String,
        tag: String?
    ) {
        executor.execute {
            formatThrowableAndPrint(
                t,
                format,
                args,
                this,
                priority,
                startTimestamp,
                mainThread,
                threadId,
                threadName,
                tag
            )
        }
    }

    private fun dispatchLog(
        priority: Int,
        startTimestamp: Long,
        mainThread: Boolean,
        threadId: Long,
        threadName: String?,
        tag: String?,
        msg: String?
    ) {
        if (tag == null || msg == null) {
            return
        }
        if (!enabled) {
            return
        }
        // Debug mode lets every priority through, whatever minPriority is.
        if (isDebugMode || minPriority <= priority) {
            val nullableInterceptor = this.interceptor
            val message = if (nullableInterceptor != null) {
                // A null result from the interceptor means nothing is printed.
                nullableInterceptor.intercept(tag, msg)
            } else {
                var currentLog: String? = msg
                // Global interceptors run first, then this logger's list, and each one receives
                // the previous output. With global [A] and local [B], msg becomes B(A(msg)). Once
                // any interceptor returns null, the later ones are skipped and nothing prints.
                val interceptors = LogzConfig.globalLogInterceptors + (this.interceptors ?: emptyList())
                if (interceptors.isNotEmpty()) {
                    interceptors.forEach { logInterceptor ->
                        currentLog = currentLog?.let {
                            logInterceptor.intercept(tag, it)
                        }
                    }
                }
                currentLog
            }
            // Each line is printed separately with the same metadata, so "a\nb" makes two printLog
            // calls.
            message?.split("\n")?.forEach {
                printer.printLog(priority, startTimestamp, mainThread, threadId, threadName, tag, it)
            }
        }
    }

    companion object {

        /**
         * Created on first use and shared by all Logger instances.
         */
        private val debugTreeLazy = lazy { DebugPrinter() }
        val debugTree: DebugPrinter by debugTreeLazy

        private val fileTreeLazy = lazy { FileSavePrinter() }
        val fileTree: FileSavePrinter by fileTreeLazy

        /**
         * Wraps the same debugTree and fileTree singletons, so it adds no extra printers.
         */
        private val forestLazy = lazy { ForestPrinter(debugTree, fileTree) }
        private val forest: ForestPrinter by forestLazy

        /**
         * One worker for all loggers in the process.
         */
        private val executor = Executors.newSingleThreadExecutor()

        /**
         * A null format prints nothing. With no args, the format prints unchanged, % signs
         * included.
         */
        private fun formatAndPrint(
            format: String?,
            args: Array<out Any?>,
            logger: Logger,
            priority: Int,
            startTimestamp: Long,
            mainThread: Boolean,
            threadId: Long,
            threadName: String,
            tag: String?
        ) {
            var msg = format
            if (format != null && args.isNotEmpty()) {
                // With indent 10, "x=%d" with args [5] becomes "x=%d 5" and no format specifier is
                // applied.
                msg = if (logger.indent == 10) {
                    args.fold(format) { acc, arg ->
                        "$acc $arg"
                    }
                } else {
                    try {
                        // If String.format throws, for example because there are fewer args than
                        // specifiers, the code falls back to the same space-joined text.
                        String.format(format, *args)
                    } catch (ex: Exception) {
                        args.fold(format) { acc, arg ->
                            "$acc $arg"
                        }
                    }
                }
            }
            if (msg != null) {
                logger.dispatchLog(priority, startTimestamp, mainThread, threadId, threadName, tag, msg)
            }
        }

        private fun formatThrowableAndPrint(
            throwable: Throwable?,
            format: String?,
            args: Array<out Any?>,
            logger: Logger,
            priority: Int,
            startTimestamp: Long,
            mainThread: Boolean,
            threadId: Long,
            threadName: String,
            tag: String?
        ) {
            logger.dispatchLog(priority, startTimestamp, mainThread, threadId, threadName, tag, LogFormatter.formatThrowable(throwable, format, *args))
        }

        private fun formatObjectAndPrint(
            obj: Any?,
            logger: Logger,
            priority: Int,
            startTimestamp: Long,
            mainThread: Boolean,
            threadId: Long,
            threadName: String,
            tag: String?
        ) {
            logger.dispatchLog(priority, startTimestamp, mainThread, threadId, threadName, tag, LogFormatter.formatObject(obj, logger.methodCount))
        }
    }
    /**
     * Assigns the constructor values into the private fields and picks the printer.
     */
    init {
        this.indent = indent
        this.minPriority = minPriority
        this.enabled = enabled
        this.methodCount = methodCount
        this.interceptor = interceptor
        this.interceptors = interceptors
        // 0: console only, 1: file only, 2: console and file
        this.printer = when {
            // Debug mode forces console plus file, whatever printerType is. An unknown type falls
            // back to file only.
            isDebugMode -> forest
            printerType == 0 -> debugTree
            printerType == 1 -> fileTree
            printerType == 2 -> forest
            else -> fileTree
        }
    }

    /**
     * Provides the ITree log methods by building a fresh Logger for each call and queuing the
     * message on it.
     */
    open class LogTree : ITree {

        var logTag: String? = null
        var priority: Int? = null
        var interceptor: LogInterceptor? = null
        var interceptors: LinkedList<LogInterceptor>? = null
        /**
         * These four values are captured once, when the tree is constructed. Every call through
         * the same tree reports that time and thread, not those of the call itself.
         */
        val startTimestamp = System.currentTimeMillis()
        val threadId = Thread.currentThread().id
        val threadName: String = Thread.currentThread().name
        /**
         * The calling thread counts as main when its id equals the main looper's thread id.
         */
        val mainThread = threadId == Looper.getMainLooper().thread.id

        /**
         * Builds a fresh Logger from the current Logz.config on every log call, so config changes
         * take effect on the next call. Lines go to the file, and to the console too while
         * consoleEnabled is on; the tree's priority, when set, replaces the configured log level.
         */
        fun createLogger(): Logger {
            val config = Logz.config
            // The arguments are positional: maxFileSize fills indent, initialized fills enabled
            // and fileRetryCount fills methodCount.
            return Logger(if (config.consoleEnabled) 2 else 1, config.maxFileSize, priority ?: config.logLevel, config.initialized, config.fileRetryCount, interceptor, interceptors)
        }

        /**
         * Returns this so that calls can be chained.
         */
        fun setTag(tag: String?): LogTree {
            this.logTag = tag
            return this
        }

        val currentTag: String?
            get() = logTag

        /**
         * The "EMPTY_TAG" fallback means dispatchLog's null-tag check never drops a line coming
         * from a LogTree.
         */
        override fun log(priority: Int, message: String?, vararg args: Any?) {
            val logger = createLogger()
            logger.apply {
                printFormattedAsync(priority, message, args, startTimestamp, mainThread, threadId, threadName, currentTag ?: "EMPTY_TAG")
            }
        }

        override fun log(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
            val logger = createLogger()
            logger.apply {
                printThrowableAsync(priority, throwable, message, args, startTimestamp, mainThread, threadId, threadName, currentTag ?: "EMPTY_TAG")
            }
        }

        override fun log(priority: Int, obj: Any?) {
            val logger = createLogger()
            logger.apply {
                printObjectAsync(priority, obj, startTimestamp, mainThread, threadId, threadName, currentTag ?: "EMPTY_TAG")
            }
        }
    }

    /**
     * Writes synchronously on the calling thread to the basetool Logger.out. Config, interceptors,
     * the priority filter and the queue are all skipped, and any exception from formatting or
     * output is swallowed.
     */
    class ConsoleLogTree : LogTree() {

        override fun log(priority: Int, message: String?, vararg args: Any?) {
            try {
                // A null message is formatted as "", and a null tag becomes "noTag".
                com.zentezo.component.basetool.common.Logger.out.log(priority, currentTag ?: "noTag", String.format(message ?: "", *args))
            } catch (ex: Exception) {
                //ignore
            }
        }

        override fun log(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
            try {
                com.zentezo.component.basetool.common.Logger.out.log(priority, currentTag ?: "noTag", String.format(message ?: "", *args), throwable)
            } catch (ex: Exception) {
                //ignore
            }
        }

        override fun log(priority: Int, obj: Any?) {
            try {
                // A null obj is passed through as a null message.
                com.zentezo.component.basetool.common.Logger.out.log(priority, currentTag ?: "noTag", obj?.toString())
            } catch (ex: Exception) {
                //ignore
            }
        }
    }
}

/*
 * Base for logging classes that funnels every public overload into logInternal at one of four
 * levels. Subclasses supply the tag and may override isLoggable to silence output or
 * isCheckAnalysisEnabled to opt into analysis reporting. Debug overloads return early unless
 * DebugConfig.isDebug is set. The block-based info and error overloads go through logAsync. On a
 * worker thread, logAsync defers building the message to a coroutine on a companion scope shared
 * by every instance. logInternal formats the message, writes it through Logz, then forwards info
 * and error entries to the analysis manager.
 */
package com.zentezo.hy.basic.common.provider

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.BackgroundHandler
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BasicAbstractLogProvider {

    companion object {
        /**
         * The SupervisorJob keeps the scope alive after one failed launch, so later log calls
         * still run. The scope is never cancelled here.
         */
        private val logScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    fun debug(
        className: String?,
        methodName: String?,
        block: (() -> String)? = null
    ) {
        // In non-debug builds the block is never invoked, so costly message building is skipped.
        // This path calls logInternal directly, not logAsync, so it always runs on the caller's
        // thread.
        if (!DebugConfig.isDebug) {
            return
        }
        logInternal(debugLevel, className, methodName, block?.invoke() ?: "")
    }

    fun logDebugWithArgs(
        className: String?,
        methodName: String?,
        message: String?,
        vararg args: Any?
    ) {
        if (!DebugConfig.isDebug) {
            return
        }
        logInternal(debugLevel, className, methodName, message, *args)
    }

    /**
     * The block overload goes through logAsync, while the message-and-args overload below logs
     * synchronously.
     */
    fun logInfo(className: String?, methodName: String, block: (() -> String)?) =
        logAsync(infoLevel, className, methodName, block)

    fun logInfo(className: String?, methodName: String, message: String?, vararg args: Any?) =
        logInternal(infoLevel, className, methodName, message, *args)

    fun logInfoWithArgs(
        className: String?,
        methodName: String,
        message: String?,
        vararg args: Any?
    ) = logInternal(infoLevel, className, methodName, message, *args)

    fun logError(className: String?, methodName: String, block: (() -> String)?) =
        logAsync(errorLevel, className, methodName, block)

    fun logAsync(
        level: Int,
        className: String?,
        methodName: String?,
        block: (() -> String)?
    ) {
        MethodTracer.i(46123)
        // Off the calling thread the message is built and logged on the log scope
        if (BackgroundHandler.isWorkerThread()) {
            // The time is captured before launching, so the prefix reflects when the call was made
            // rather than when the coroutine runs. The message then reads "timestamp = <millis>,
            // <message>". Only this branch adds the prefix.
            val curTime = System.currentTimeMillis()
            logScope.launch(Dispatchers.IO) {
                // Swallows exceptions from the block or the logging call inside the coroutine. In
                // the else branch the block runs outside any runCatching, so its exceptions reach
                // the caller.
                runCatching {
                    val message = block?.invoke() ?: ""
                    logInternal(level, className, methodName, "timestamp = $curTime, $message")
                }
            }
        } else {
            val message = block?.invoke() ?: ""
            logInternal(level, className, methodName, message)
        }
        MethodTracer.o(46123)
    }

    fun logError(
        className: String?,
        methodName: String,
        message: String?,
        vararg args: Any?
    ) =
        logInternal(errorLevel, className, methodName, message, *args)

    /**
     * Like the block form, logged only in debug builds.
     */
    fun debug(className: String?, methodName: String?, message: String?, vararg args: Any?) {
        if (!DebugConfig.isDebug) {
            return
        }
        logInternal(debugLevel, className, methodName, message, *args)
    }

    fun info(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(infoLevel, className, methodName, message, *args)

    fun info(className: String?, methodName: String?, block: (() -> String)?) =
        logAsync(infoLevel, className, methodName, block)

    fun i(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(infoLevel, className, methodName, message, *args)

    fun log(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(infoLevel, className, methodName, message, *args)

    fun logNetwork(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(infoLevel, className, methodName, message, *args)

    fun logAction(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(infoLevel, className, methodName, message, *args)

    fun logInfoLazy(className: String?, methodName: String?, block: (() -> String)?) =
        logAsync(infoLevel, className, methodName, block)

    /**
     * Delegates to the block form of debug, so it is debug-only and synchronous, unlike
     * logInfoLazy.
     */
    fun logDebugLazy(className: String?, methodName: String?, block: (() -> String)?) =
        debug(className, methodName, block)

    fun e(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(errorLevel, className, methodName, message, *args)

    fun error(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(errorLevel, className, methodName, message, *args)

    fun logErrorWithArgs(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(errorLevel, className, methodName, message, *args)

    fun warn(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(warnLevel, className, methodName, message, *args)

    fun w(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(warnLevel, className, methodName, message, *args)

    fun logWarnWithArgs(className: String?, methodName: String?, message: String?, vararg args: Any?) =
        logInternal(warnLevel, className, methodName, message, *args)

    /**
     * Returning false silences every overload. logInternal checks this before getLogTag is ever
     * called.
     */
    open fun isLoggable(): Boolean = true

    abstract fun getLogTag(): String

    fun logInternal(
        level: Int,
        className: String?,
        methodName: String?,
        message: String?,
        vararg args: Any?
    ) {
        MethodTracer.i(46125)
        if (!isLoggable()) {
            MethodTracer.o(46125)
            return
        }
        // Exceptions from getLogTag, String.format (such as placeholders that don't match args) or
        // Logz are silently dropped. When that happens, reportCheckAnalysis is also skipped.
        runCatching {
            val tag = getLogTag()
            // With no args the message is used verbatim, so a literal % needs no escaping. For
            // example, className Foo, methodName bar, message "id=%d" and args 5 give "Foo-bar,
            // id=5". An empty message gives just "Foo-bar", and a null className prints as "null".
            val parsedMessage = if (args.isEmpty()) {
                message ?: ""
            } else {
                String.format(message ?: "", *args)
            }
            val name = if (parsedMessage.isEmpty()) {
                "$className-$methodName"
            } else {
                "$className-$methodName, $parsedMessage"
            }
            // There is no else branch, so a level other than these four logs nothing.
            // reportCheckAnalysis is still called and filters that level itself.
            when (level) {
                debugLevel -> Logz.tag(tag).d(name)
                infoLevel -> Logz.tag(tag).i(name)
                warnLevel -> Logz.tag(tag).w(name)
                errorLevel -> Logz.tag(tag).e(name)
            }
            // Receives the raw message and args, not the formatted string.
            reportCheckAnalysis(level, className, methodName, message, *args)
        }
        MethodTracer.o(46125)
    }

    private fun reportCheckAnalysis(
        level: Int,
        className: String?,
        methodName: String?,
        message: String?,
        vararg args: Any?
    ) {
        MethodTracer.i(46126)
        if (!isCheckAnalysisEnabled()) {
            MethodTracer.o(46126)
            return
        }
        // Only info and error entries reach the manager; debug and warn entries are dropped.
        if (level == infoLevel || level == errorLevel) {
            BasicGlobalCheckAnalysisManager.get().postAnalysisEvent(
                false, className, methodName, message, *args
            )
        }
        MethodTracer.o(46126)
    }

    /**
     * Reporting is off unless a subclass overrides this.
     */
    open fun isCheckAnalysisEnabled(): Boolean = false

    /**
     * logInternal matches these four private values by equality. Their order runs from debug (1)
     * up to error (4).
     */
    private val debugLevel = 1

    private val infoLevel: Int = 2

    private val warnLevel: Int = 3

    private val errorLevel: Int = 4
}

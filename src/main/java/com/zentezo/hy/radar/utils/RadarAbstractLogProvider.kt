/*
 * Sends subclass log calls to Logz under the subclass's tag as "className-methodName, message",
 * and drops them when isEnabled returns false. info, warn and error format on the caller's thread,
 * while asyncLog moves that work into a coroutine on a scope shared by every subclass.
 */
package com.zentezo.hy.radar.utils

import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 日志输出
 */
abstract class RadarAbstractLogProvider {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope for later asyncLog calls.
     */
    companion object {
        // 异步日志使用的协程作用域
        private val scope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO
        )
    }

    /**
     * These levels are matched in log, and any other value writes nothing.
     */
    protected val levelDebug = 1
    protected val levelInfo = 2
    protected val levelWarn = 3
    protected val levelError = 4

    /**
     *  log Tag
     */
    abstract fun getTag(): String

    /**
     * 普通日志输出
     */
    private fun log(level: Int, className: String?, methodName: String?, format: String?, vararg args: Any?) {
        if (!isEnabled()) return
        // Exceptions from formatting, getTag or Logz are swallowed, so a bad format never reaches
        // the caller.
        runCatching {
            val tag = getTag()
            // 无参数且有格式串时直接使用原文，不做格式化
            val message = when {
                // Example: "50%" with no args is used as-is, where String.format would fail on the
                // trailing %.
                args.isEmpty() && format != null -> format
                else -> String.format(format ?: "", *args)
            }
            // Example: "Radar", "start" and an empty message give "Radar-start".
            val logMsg = if (message.isEmpty()) {
                "$className-$methodName"
            } else {
                "$className-$methodName, $message"
            }

            when (level) {
                levelDebug -> Logz.tag(tag).d(logMsg)
                levelInfo -> Logz.tag(tag).i(logMsg)
                levelWarn -> Logz.tag(tag).w(logMsg)
                levelError -> Logz.tag(tag).e(logMsg)
            }
        }
    }

    fun debug(className: String?, methodName: String?, format: String?, vararg args: Any?) {
    }

    fun info(className: String?, methodName: String, format: String?, vararg args: Any?) {
        log(levelInfo, className, methodName, format, *args)
    }

    fun warn(className: String?, methodName: String?, format: String?, vararg args: Any?) {
        log(levelWarn, className, methodName, format, *args)
    }

    fun error(className: String?, methodName: String, format: String?, vararg args: Any?) {
        log(levelError, className, methodName, format, *args)
    }

    /**
     * 是否允许日志输出
     */
    open fun isEnabled(): Boolean = true

    /**
     * 在协程中异步输出带时间戳的日志
     */
    internal fun asyncLog(
        level: Int,
        className: String?,
        methodName: String?,
        timestamp: Long,
        block: (() -> String)? = null
    ) {
        // Each call runs in its own IO coroutine, so output order may differ from call order.
        scope.launch {
            runCatching {
                val message = block?.invoke().orEmpty()
                log(level, className, methodName, "timestamp = $timestamp, $message")
            }
        }
    }
}

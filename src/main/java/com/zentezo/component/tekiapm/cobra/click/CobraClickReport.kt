package com.zentezo.component.tekiapm.cobra.click

import android.os.SystemClock
import android.view.View
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.report.ApmReporter

/**
 * Click tracing: a click handler calls startTrace with what was clicked on entry and
 * reportSafely with its result on exit; the time between the two is reported through
 * ApmReporter under the "cobra_click" func (buffered until that func is switched on or off).
 * Handlers may nest (a click that performs another click), so traces are kept as a stack.
 * Nothing here may break the click itself: every failure is logged and dropped.
 */
object CobraClickReport {
    private const val TAG = "CobraClickReport"
    private const val FUNC = "cobra_click"
    private const val EVENT_CLICK = "EVENT_INFRA_APM_CLICK"
    private const val EVENT_BACK = "EVENT_INFRA_APM_BACK_PRESSED"

    private class Trace(val target: String, val viewId: String?, val startTime: Long)

    private val traces = ThreadLocal<ArrayDeque<Trace>>()

    @JvmStatic
    fun startTrace(target: Any?) {
        try {
            var stack = traces.get()
            if (stack == null) {
                stack = ArrayDeque()
                traces.set(stack)
            }
            stack.addLast(Trace(target?.javaClass?.name ?: "null", viewIdName(target), SystemClock.uptimeMillis()))
        } catch (e: Throwable) {
            ApmLog.e(TAG, "startTrace failed: ${e.message}")
        }
    }

    /**
     * Ends the innermost trace; result is what the handler returned (0 for a void handler).
     */
    @JvmStatic
    fun reportSafely(result: Any?) {
        try {
            val trace = traces.get()?.removeLastOrNull() ?: return
            val content = mutableMapOf<String, Any>(
                "target" to trace.target,
                "cost" to SystemClock.uptimeMillis() - trace.startTime,
                "result" to result.toString()
            )
            trace.viewId?.let { content["view_id"] = it }
            ApmReporter.report(FUNC, EVENT_CLICK, content)
        } catch (e: Throwable) {
            ApmLog.e(TAG, "reportSafely failed: ${e.message}")
        }
    }

    /**
     * Reports a click whose cost the caller timed itself (in milliseconds); result is as in
     * [reportSafely].
     */
    @JvmStatic
    fun reportSafely(target: Any?, cost: Long, result: Any?) {
        try {
            val content = mutableMapOf<String, Any>(
                "target" to (target?.javaClass?.name ?: "null"),
                "cost" to cost,
                "result" to result.toString()
            )
            viewIdName(target)?.let { content["view_id"] = it }
            ApmReporter.report(FUNC, EVENT_CLICK, content)
        } catch (e: Throwable) {
            ApmLog.e(TAG, "reportSafely failed: ${e.message}")
        }
    }

    @JvmStatic
    fun reportOnBackPressed() {
        try {
            ApmReporter.report(FUNC, EVENT_BACK, mutableMapOf("time" to System.currentTimeMillis()))
        } catch (e: Throwable) {
            ApmLog.e(TAG, "reportOnBackPressed failed: ${e.message}")
        }
    }

    private fun viewIdName(target: Any?): String? {
        val view = target as? View ?: return null
        if (view.id == View.NO_ID) return null
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            view.id.toString()
        }
    }
}

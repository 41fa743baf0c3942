/*
 * Function object, run later through a callback executor, that hands one result to each callback's
 * optional onComplete in list order.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.util.logE

internal class ConchTaskManagerDispatchComplete<T>(
    private val callbacks: List<ConchTaskManager.Callback<T>>,
    private val result: T,
    private val taskManager: ConchTaskManager<T>,
    private val traceId: String
) : () -> Unit {
    override fun invoke() {
        notifyCallbacks()
    }

    private fun notifyCallbacks() {
        for (callback in callbacks) {
            // An Exception from one callback is logged with the trace ID and the loop moves on, so
            // later callbacks still run.
            try {
                callback.onComplete?.invoke(result)
            } catch (e: Exception) {
                logE(taskManager.TAG, "[TraceID:$traceId] onComplete callback failed", e)
            }
        }
    }
}

/*
 * Function object that delivers one progress value to each callback's optional onProgress in list
 * order; callbacks with a null onProgress are skipped.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.conch.util.logE

internal class ConchTaskManagerDispatchProgress<T>(
    private val callbacks: List<ConchTaskManager.Callback<T>>,
    private val progress: Double,
    private val taskManager: ConchTaskManager<T>,
    private val context: ConchSongResourceContext
) : () -> Unit {
    override fun invoke() {
        notifyCallbacks()
    }

    private fun notifyCallbacks() {
        val safeProgress = progress
        for (callback in callbacks) {
            // An Exception from one callback is logged with the context's trace ID and does not
            // stop the remaining callbacks.
            try {
                callback.onProgress?.invoke(safeProgress)
            } catch (e: Exception) {
                logE(taskManager.TAG, "[TraceID:${context.traceID}] onProgress callback failed", e)
            }
        }
    }
}

/*
 * Runs one task's operation, forwarding progress to the entry's callback snapshot at most once per
 * throttle window, then forces a final 1.0 report and posts a Finished command with the captured
 * key and result to the mailbox.
 */
package com.zentezo.bizarch.conch.manager

import com.zentezo.bizarch.conch.executeCallback
import com.zentezo.bizarch.conch.model.ConchSongResourceContext
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal suspend fun <T> ConchTaskManager<T>.startWorker(
    entry: ConchTaskManager.Entry<T>,
    context: ConchSongResourceContext,
    priority: TaskPriority,
    skipDecryption: Boolean,
    capturedKey: String
) {
    val listenersRef = entry.callbackSnapshot
    // Shared by every progress report of this run; starting at zero lets the first report through.
    val lastTime = AtomicLong(0L)

    val result = operation(context, priority, skipDecryption) { progress ->
        listenersRef.dispatchProgress(lastTime, this, context, progress)
    }
    // Always report completion, bypassing the throttle
    listenersRef.dispatchProgress(lastTime, this, context, 1.0)
    mailbox.send(ConchTaskManager.Command.Finished(capturedKey, result))
}

private fun <T> AtomicReference<List<ConchTaskManager.Callback<T>>>.dispatchProgress(
    lastTime: AtomicLong,
    taskManager: ConchTaskManager<T>,
    context: ConchSongResourceContext,
    progress: Double
) {
    // The reference is read on each report, so a list set during the run is used from then on.
    val callbacks = get()
    if (callbacks.isEmpty()) return
    val now = System.currentTimeMillis()
    // Example with a 200 ms throttle: last send at 1000, now 1150, progress 0.4 is dropped;
    // progress 1.0 always passes.
    if (now - lastTime.get() < taskManager.PROGRESS_THROTTLE_MS && progress < 1.0) return
    lastTime.set(now)
    executeCallback(ConchTaskManagerDispatchProgress(callbacks, progress, taskManager, context))
}

/*
 * Runs a protobuf request as a coroutine and hands the caller a Deferred that later holds the
 * response builder. sendAsync starts a timeout coroutine on itnetScope, submits the task through
 * ITNetSvcProxy, and returns the Deferred. Afterwards either onTaskEnd or the timer completes it,
 * and each first checks isCompleted, so whichever runs first decides the result. sendAsync must
 * run before onTaskEnd, because onTaskEnd cancels the lateinit timer.
 */
package com.dorvinia.cylavik.itnet.remote

import com.google.protobuf.MessageLite
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.transport.utils.itnetScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PBCoTask<T : MessageLite.Builder>(
        request: MessageLite.Builder,
        resp: T
) : PBTaskWrapper(request, resp) {

    val deferred = CompletableDeferred<T>()
    /**
     * Assigned only in sendAsync, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timer: Job

    override fun onTaskEnd(id: Int, errType: Int, errCode: Int) {
        if (deferred.isCompleted) {
            return
        }
        timer.cancel()

        // An id of -1 falls back to the wrapper's own taskId.
        val taskId = if (id == -1) taskId else id
        val cmdId = op
        LogUtils.info(TAG, "PTW.onTaskEnd: taskId=$taskId;cmdId=$cmdId, errType=$errType, errCode=$errCode")
        // Success needs both values to be zero: errType 0 with errCode 5 still fails the Deferred.
        if (errCode == 0 && errType == 0) {
            @Suppress("UNCHECKED_CAST")
            deferred.complete(mResponse as T)
        } else {
            deferred.completeExceptionally(TaskException(taskId, cmdId, errType, errCode))
        }
    }

    @Suppress("DeferredResultUnused")
    fun sendAsync(timeout: Long = DEFAULT_REQ_TIMEOUT): Deferred<T> {
        // A "timeout" entry in properties overrides the argument.
        val timeout1 = properties.getLong("timeout", timeout)
        // fails the task with a timeout error unless it completed in time
        timer = itnetScope.launch(Dispatchers.IO) {
            delay(timeout1)
            if (deferred.isCompleted) {
                return@launch
            }
            // A timeout is reported as errType 2 and errCode -1.
            deferred.completeExceptionally(TaskException(taskId, op, 2, -1))
            TaskHandler.cancel(this@PBCoTask)
        }
        // The timer is launched before submitting, so timer is already set when any onTaskEnd
        // arrives.
        ITNetSvcProxy.submitTask(this)
        return deferred
    }

    companion object {
        private const val TAG = "PBCoTask"
    }
}

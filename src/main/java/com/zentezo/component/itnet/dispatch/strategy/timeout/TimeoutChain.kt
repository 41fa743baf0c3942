/*
 * Limits one request's trip through the rest of the chain by a time interval. The downstream call
 * runs as its own async job, stored on the task under "callJob". When the current request sets
 * validTimeInterval, a second job waits that long, then runs the cancel callback and cancels the
 * call. Meanwhile the caller waits at most the same interval.
 */
package com.zentezo.component.itnet.dispatch.strategy.timeout

import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.TimeoutException
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import com.zentezo.component.itnet.transport.utils.itnetScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 *The task is cancelled if it does not response for an interval of time.
 */
internal class TimeoutChain(private val cancelTaskBlock: (Task) -> Unit) : Chain() {

    override suspend fun requestToResponse(
        task: Task, nextChainHandler: NextChainHandler
    ): Result<Response> {

        val callJob = itnetScope.async(Dispatchers.IO) {
            nextChainHandler.toNextChain(task, task.currentRequest)
        }
        task.addProperty("callJob", callJob)
        // With no interval, the call is simply awaited with no limit and no cancel job.
        val timeout = task.currentRequest.validTimeInterval ?: return callJob.await()
        LogUtils.debug(
            "TimeoutChain", "task ${task.uuid}, " +
                "request ${task.currentRequest.identifier}, " +
                "timeout: $timeout"
        )

        // This runs apart from the caller's wait, so the task still gets cancelled even though
        // withTimeoutOrNull only stops waiting.
        val cancelJob = itnetScope.async(Dispatchers.IO) {
            delay(timeout)
            LogUtils.debug(
                "TimeoutChain", "task ${task.uuid}, " +
                    "request ${task.currentRequest.identifier}, " +
                    "reach timeout $timeout"
            )
            cancelTaskBlock(task)
            callJob.cancel()
        }

        // If the call has not returned within the interval, the null result becomes a
        // TimeoutException failure.
        return withTimeoutOrNull(timeout) {
            val result = callJob.await()
            // Stops the pending cancel once a result arrives, so a finished task is not cancelled
            // later.
            cancelJob.cancel()
            result
        } ?: Result.failure(TimeoutException())
    }
}

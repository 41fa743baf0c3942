/*
 * Retry handler that never asks for a retry, so RetryRequestChain returns the first result
 * unchanged.
 */
package com.zentezo.component.itnet.dispatch.strategy.retry

import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.protocol.Request

class NoRetryRequestHandler : RetryRequestChain.RetryHandler {
    override suspend fun shouldRetry(task: Task, throwable: Throwable?, stage: Task.Stage, retryTime: Int): Request? {
        return null
    }

    /**
     * With 0 the chain's loop condition fails before any retry is sent.
     */
    private var maxRetryTimes = 0

    override fun getMaxRetryTimes(): Int {
        return maxRetryTimes
    }
}

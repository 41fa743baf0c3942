/*
 * Chain step that sends the task's current request onward and, on failure, asks the request's
 * RetryHandler for replacement requests until one succeeds, the handler returns null, or the
 * maximum retry count is reached. Each attempt is timed with the elapsed-realtime clock and
 * offered to the task's URL center. Before each retry it labels the change in the task's metrics,
 * then swaps task.currentRequest and sets task.retryTime, so later steps see the retry request.
 */
package com.zentezo.component.itnet.dispatch.strategy.retry

import android.os.SystemClock
import com.zentezo.component.itnet.base.ext.toUriOrNull
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpResponse
import java.io.IOException

class RetryRequestChain : Chain() {

    /**
     * A null from shouldRetry stops retrying, and a null maximum means no limit.
     */
    interface RetryHandler {

        suspend fun shouldRetry(
            task: Task,
            throwable: Throwable?,
            stage: Task.Stage,
            retryTime: Int
        ): Request?

        fun getMaxRetryTimes(): Int?
    }

    /**
     * Passes the first retry URL, which may be null, with the elapsed time to the URL center when
     * the task has one.
     */
    private fun feedbackToUrlCenter(
        request: Request,
        task: Task,
        response: Response?,
        delayMillisecond: Long
    ) {
        // 只反馈内容长度小于 10240 字节的 HTTP 响应
        if (request is HttpRequest && response is HttpResponse && response.contentLength < 10240L) {
            val retryUrl = task.retryUrls?.firstOrNull()
            val center = task.urlCenter
            center?.feedback(request, retryUrl, delayMillisecond)
        }
    }

    override suspend fun requestToResponse(task: Task, nextChainHandler: NextChainHandler): Result<Response> {
        // 执行请求并记录耗时
        var startTime = SystemClock.elapsedRealtime()
        var responseResult = nextChainHandler.toNextChain(task, task.currentRequest)
        var spendTimeMillisecond = SystemClock.elapsedRealtime() - startTime
        // 请求成功时,返回结果
        if (responseResult.isSuccess) {
            feedbackToUrlCenter(task.currentRequest, task, responseResult.getOrNull(), spendTimeMillisecond)
            return responseResult
        }
        // Only the first attempt's exception is kept as firstFailureThrowable; failures inside the
        // retry loop don't overwrite it.
        val exception = responseResult.exceptionOrNull()
        if (exception is IOException) {
            spendTimeMillisecond = task.currentRequest.idleTimeoutInterval ?: spendTimeMillisecond
        }
        // 记录失败原因
        task.metrics.firstFailureThrowable = exception
        feedbackToUrlCenter(task.currentRequest, task, responseResult.getOrNull(), spendTimeMillisecond)
        // 如果没有重试策略则直接返回当前结果
        val retryHandler = task.currentRequest.retryHandler ?: return responseResult
        // 获取重试请求,并记录重试次数,循环处理,直到重试全部失败
        val currentRequest = retryHandler.shouldRetry(task, responseResult.exceptionOrNull(), task.stage, 0)
        // The first shouldRetry call above gets retryTime 0; a null maximum lets the loop run
        // until the handler returns null or a retry succeeds.
        val maxRetryTimes = retryHandler.getMaxRetryTimes() ?: Int.MAX_VALUE
        var retryHadBeenUsedTimes = 1
        var nextRetryRequest: Request? = currentRequest
        // Example with maximum 2: the first attempt fails, shouldRetry(0) gives a request, retry 1
        // fails, shouldRetry(1) gives another, retry 2 fails and 2 >= 2 returns its result. With
        // maximum 0 the loop never starts.
        while (nextRetryRequest != null && retryHadBeenUsedTimes <= maxRetryTimes) {
            // 记录重试原因
            val queueLabel = task.currentRequest
            task.metrics.queueLabels.add(
                mutableListOf<String>().apply {
                    if (queueLabel.url != nextRetryRequest.url) add("RetryURLChanged")
                    queueLabel.url.toUriOrNull()?.let { uri ->
                        if (uri.scheme != nextRetryRequest.url.toUriOrNull()?.scheme) add(
                            "RetrySchemeChanged"
                        )
                    }
                }.joinToString("-")
            )
            // 现在请求已经为重试请求,如果该重试请求需要继续重试处理,会进入下一个循环
            task.currentRequest = nextRetryRequest
            // Retries are numbered from 1, matching the retry being sent now.
            task.retryTime = retryHadBeenUsedTimes
            // 执行具体的重试请求方法
            startTime = SystemClock.elapsedRealtime()
            responseResult = nextChainHandler.toNextChain(task, task.currentRequest)
            spendTimeMillisecond = SystemClock.elapsedRealtime() - startTime
            val currentException = responseResult.exceptionOrNull()
            if (currentException is IOException) {
                spendTimeMillisecond = task.currentRequest.idleTimeoutInterval ?: spendTimeMillisecond
            }
            feedbackToUrlCenter(task.currentRequest, task, responseResult.getOrNull(), spendTimeMillisecond)
            // 请求成功时,返回结果
            if (responseResult.isSuccess) {
                return responseResult
            }
            // 达到最大重试次数时,返回结果
            if (retryHadBeenUsedTimes >= maxRetryTimes) {
                return responseResult
            }
            // 记录当前处理的重试请求是第几次,判断进入下一个循环
            nextRetryRequest = retryHandler.shouldRetry(
                task,
                responseResult.exceptionOrNull(),
                task.stage,
                retryHadBeenUsedTimes++
            )
        }
        // Reached when shouldRetry returns null or the maximum is below 1; the most recent failed
        // result is returned.
        return responseResult
    }
}

/*
 * Supplies the next URL from the task's retry list after a failure, rebuilding the current HTTP
 * request with it. Cancellation or no network stops retrying, as do running out of URLs, a missing
 * list and a non-HTTP request.
 */
package com.zentezo.component.itnet.dispatch.strategy.retry

import com.zentezo.component.itnet.dispatch.exception.NetworkUnavailableException
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.UrlCenterChain
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.TaskCancelledException
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest

/**
 * 失败后换用地址列表中的下一个地址重试，地址用完为止；取消或没有网络时不重试
 */
class RetryWithUrlsHandler : RetryRequestChain.RetryHandler {

    override suspend fun shouldRetry(task: Task, throwable: Throwable?, stage: Task.Stage, retryTime: Int): Request? {
        if (task.isCancelled || throwable is TaskCancelledException || throwable is NetworkUnavailableException) {
            return null
        }
        // The URL taken is at retryTime + 1: with list [a, b, c], retryTime 0 gives b, 1 gives c
        // and 2 finds nothing, ending retries; index 0 is the URL UrlCenterChain already sent.
        val next = task.retryUrls?.getOrNull(retryTime + 1) ?: return null
        val request = task.currentRequest as? HttpRequest ?: return null
        return request.newBuilder().url(next.url).build()
    }

    /**
     * 不另设上限：地址用完时 shouldRetry 返回 null
     */
    override fun getMaxRetryTimes(): Int? = null
}

/**
 * UrlCenterChain 为本次请求给出的地址列表
 */
@Suppress("UNCHECKED_CAST")
val Task.retryUrls: List<UrlCenterChain.UrlIteratorFormatter.RetryUrl>?
    get() = getProperty("retryUrls") as? List<UrlCenterChain.UrlIteratorFormatter.RetryUrl>

/**
 * Null unless UrlCenterChain stored its center on this task.
 */
val Task.urlCenter: UrlCenter?
    get() = getProperty("urlCenter") as? UrlCenter

fun HttpRequest.Builder.setRetryHandler(handler: RetryRequestChain.RetryHandler?): HttpRequest.Builder = apply { retryHandler = handler }

fun Task.getRetryTime(): Int = retryTime

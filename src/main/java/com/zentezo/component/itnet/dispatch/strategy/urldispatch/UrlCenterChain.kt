/*
 * Takes the request's URL module (HTTP when none is set), fetches its URLs from the UrlCenter, and
 * turns them into RetryUrl entries through the request's formatter or, without one, with url and
 * baseUrl both set to the address. It stores that list and the center on the task for retry
 * handling, then sends the request with the first URL.
 */
package com.zentezo.component.itnet.dispatch.strategy.urldispatch

import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import java.io.IOException

/**
 * 按请求所属模块从地址中心取地址，格式化成本次可用的地址列表（重试依次使用），用第一个发出
 */
class UrlCenterChain(private val urlCenter: UrlCenter) : Chain() {

    /**
     * 把地址中心的地址转成请求实际使用的地址
     */
    interface UrlIteratorFormatter {
        /**
         * An empty returned list makes the chain fail with an IOException before anything is sent.
         */
        fun format(urls: MutableList<String>): MutableList<RetryUrl>

        /**
         * @param url 请求使用的完整地址
         * @param baseUrl 它来自的服务地址
         */
        class RetryUrl(val url: String, val baseUrl: String) {
            override fun toString(): String = url
        }
    }

    override suspend fun requestToResponse(task: Task, nextChainHandler: NextChainHandler): Result<Response> {
        val request = task.currentRequest
        val module = request.properties["urlModule"] as? UrlCenter.Module ?: UrlCenter.Module.HTTP
        val urls = urlCenter.getUrls(module)
        val formatter = request.properties["urlIteratorFormatter"] as? UrlIteratorFormatter
        val retryUrls = formatter?.format(urls) ?: urls.map { UrlIteratorFormatter.RetryUrl(it, it) }.toMutableList()
        if (retryUrls.isEmpty()) {
            LogUtils.warn("UrlCenterChain", "no url for module $module, request ${request.identifier}")
            return Result.failure(IOException("no url available for module $module"))
        }
        // Both are set before handing on, since retry handlers read retryUrls and urlCenter from
        // the task after a failure.
        task.addProperty("retryUrls", retryUrls)
        task.addProperty("urlCenter", urlCenter)
        val first = retryUrls.first()
        // Only an HttpRequest gets the first URL; other requests pass on unchanged.
        val newRequest = if (request is HttpRequest) request.newBuilder().url(first.url).build() else request
        return nextChainHandler.toNextChain(task, newRequest)
    }
}

/**
 * 请求从地址中心的哪个模块取地址
 */
fun HttpRequest.Builder.setUrlModule(module: UrlCenter.Module): HttpRequest.Builder = setProperty("urlModule", module)

fun HttpRequest.Builder.setUrlIteratorFormatter(formatter: UrlCenterChain.UrlIteratorFormatter): HttpRequest.Builder =
    setProperty("urlIteratorFormatter", formatter)

/*
 * Measures bytes sent and received for HTTP and websocket requests passing through the chain and
 * reports each measurement to the APM metric collector, tagged with the flow source given at
 * construction. requestToResponse checks whether the metric module could be loaded, then sends
 * HTTP requests to parseHttp and websocket requests to parseWebsocket. Both split the URL into
 * scheme, host and path and forward the request to the next handler. Websocket traffic keeps being
 * counted after the call returns, through a wrapped listener and connection and a message-flow
 * collector.
 */
package com.zentezo.component.itnet.dispatch.strategy.traffics

import android.net.Uri
import android.os.SystemClock
import com.zentezo.component.itnet.base.appContext
import com.zentezo.component.itnet.base.isForeground
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpResponse
import com.zentezo.component.itnet.transport.interfaces.protocol.ws.WebsocketRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.ws.WebsocketResponse
import com.zentezo.component.tekiapm.http.NetUtils
import com.zentezo.component.tekiapm.http.NetWorkMetric
import com.zentezo.component.tekiapm.http.okhttp.FlowInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TrafficsChain(private val flowSource: String) : Chain() {

    companion object {
        const val TAG = "TrafficsChain"

        /**
         * Shared by every instance and null until the first construction runs the probe in init.
         */
        private var isHaveApm: Boolean? = null
    }

    init {
        if (isHaveApm == null) {
            isHaveApm = try {
                // 判断是否有tekiapm模块
                var classLoader = NetWorkMetric.Companion
                true
            } catch (e: Throwable) {
                false
            }
        }
    }

    private suspend fun parseHttp(
        task: Task,
        request: HttpRequest,
        nextChainHandler: NextChainHandler
    ): Result<Response> {
        val url = request.url
        val uri = Uri.parse(url)
        // Missing URI parts become empty strings, so reports still get non-null fields.
        val host = uri.host ?: ""
        val scheme = uri.scheme ?: ""
        val path = uri.path ?: ""

        // 请求流量统计
        postNetworkFlow(flowSource, scheme, host, path, request.bodyByteArray?.size?.toLong() ?: 0, 0)

        // The send size is posted before forwarding, from the body byte count, or 0 with no body.
        // The receive size is posted only when the result holds an HttpResponse, so a failed
        // result gives no receive record.
        val result = nextChainHandler.toNextChain(task, request)

        // 响应流量统计
        val response = result.getOrNull()
        if (response is HttpResponse) {
            postNetworkFlow(flowSource, scheme, host, path, 0, response.contentLength.toInt())
        }
        return result
    }

    private suspend fun parseWebsocket(task: Task, request: WebsocketRequest, nextChainHandler: NextChainHandler): Result<Response> {
        val url = request.url
        val uri = Uri.parse(url)
        val host = uri.host ?: ""
        val scheme = uri.scheme ?: ""
        val path = uri.path ?: ""
        // A listener, when present, is wrapped so outgoing sizes reported through it are posted as
        // send size. Without a listener the request is forwarded unchanged.
        val newRequest = if (request.listener != null) {
            request.newBuilder().listener(
                TrafficsWebsocketListener(request.listener!!,
                    {
                        postNetworkFlow(flowSource, scheme, host, path, it, 0)
                    }
                )
            ).build()
        } else {
            request
        }

        val result = nextChainHandler.toNextChain(task, newRequest)

        val response = result.getOrNull()
        if (response is WebsocketResponse) {
            var receiveSize = 0
            // The collector lives in the task's scope. Each message not containing "pong" is
            // posted with its character count as the receive size.
            task.taskScope.launch {
                response.messageFlow.collect {
                    // 响应流量统计
                    if (!it.contains("pong")) {
                        receiveSize = it.count()
                        postNetworkFlow(flowSource, scheme, host, path, 0, receiveSize)
                    }
                }
            }

            // Rebuilds the response around a wrapped connection that posts the size of each
            // outgoing send, keeping the same mutable message flow. If building throws, the
            // unwrapped result is returned.
            return try {
                Result.success(
                WebsocketResponse.Builder().apply {
                    setWebsocketConn(TrafficsWebsocketConn(response.websocketConn, {
                        // 请求流量统计
                        postNetworkFlow(flowSource, scheme, host, path, it, 0)
                    }))
                    setMessageFlow(response.mutableMessageFlow)
                }.build()
            )
            } catch (e: Exception) {
                LogUtils.error(TAG, e.message)
                result
            }
        }
        return result
    }

    /**
     * Any error from reporting is logged and swallowed, so reporting never reaches the caller.
     * timeMillis is time since boot, not wall-clock time.
     */
    private fun postNetworkFlow(flowSource: String, scheme: String, host: String, path: String, sendSize: Long, receiveSize: Int) {
        LogUtils.debug(
            TAG,
            "postNetworkFlow=$flowSource,scheme=$scheme,host=$host,path=$path,sendSize=$sendSize,receiveSize=$receiveSize"
        )
        try {
        NetWorkMetric.checkReport(
            FlowInfo(
                timeMillis = SystemClock.elapsedRealtime(),
                netWorkStatus = NetUtils.getNetworkType(context = appContext),
                flowSource = flowSource,
                isForeground = isForeground(),
                scheme = scheme,
                host = host,
                path = path,
                sendSize = sendSize,
                receivedSize = receiveSize,
                flowType = 1
            )
        )
        } catch (e: Throwable) {
            LogUtils.error(TAG, e.message)
        }
    }

    override suspend fun requestToResponse(task: Task, nextChainHandler: NextChainHandler): Result<Response> {
        // With no metric module, all accounting is skipped and the request passes straight
        // through.
        if (isHaveApm != true) {
            return super.requestToResponse(task, nextChainHandler)
        }
        return try {
            when (val request = task.currentRequest) {
                is HttpRequest -> {
                    parseHttp(task, request, nextChainHandler)
                }

                is WebsocketRequest -> {
                    parseWebsocket(task, request, nextChainHandler)
                }

                else ->
                    super.requestToResponse(task, nextChainHandler)
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of triggering
            // the fallback below.
            if (e is CancellationException) throw e
            // A failure before the request is sent falls back to the plain chain call, so traffic
            // accounting never fails a request by itself.
            LogUtils.error(TAG, e.message)
            super.requestToResponse(task, nextChainHandler)
        }
    }
}

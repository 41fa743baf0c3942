/*
 * Sends each task from an ITNetTaskWrapper as an HTTP POST through one shared Dispatcher and
 * reports metrics for every request. init(appId) must run first, because it builds the context and
 * URL-center chains that send() puts into each request's chain list, along with a metrics chain, a
 * timeout chain, a retry chain and a network-status chain. send() runs on the IO coroutine
 * dispatcher and keeps each request in a copy-on-write list while it runs, so cancel() can find it
 * by its "taskId" property. Outcomes reach the wrapper through onTaskEnd with a type and a code.
 * CgiUrlFormatter turns candidate base URLs into at most three request URLs that end in the CGI
 * path.
 */
package com.dorvinia.cylavik.itnet.remote

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.ITNetIdentity
import com.zentezo.component.itnet.base.getPolicyTowerBridge
import com.zentezo.component.itnet.base.tryNumericConversion
import com.zentezo.component.itnet.base.ext.flatCausesAndJoinToString
import com.zentezo.component.itnet.base.utils.BreadcrumbUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.base.utils.RdsUtils
import com.zentezo.component.itnet.dispatch.Dispatcher
import com.zentezo.component.itnet.dispatch.exception.NetworkUnavailableException
import com.zentezo.component.itnet.dispatch.strategy.identity.ITNetContextChain
import com.zentezo.component.itnet.dispatch.strategy.identity.getItNetIdentity
import com.zentezo.component.itnet.dispatch.strategy.mushroom.encryptAlgoType
import com.zentezo.component.itnet.dispatch.strategy.retry.RetryRequestChain
import com.zentezo.component.itnet.dispatch.strategy.retry.RetryWithUrlsHandler
import com.zentezo.component.itnet.dispatch.strategy.retry.getRetryTime
import com.zentezo.component.itnet.dispatch.strategy.retry.setRetryHandler
import com.zentezo.component.itnet.dispatch.strategy.status.NetworkUnavailableChain
import com.zentezo.component.itnet.dispatch.strategy.timeout.TimeoutChain
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.UrlCenterChain
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.getUrlCenter
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.setUrlIteratorFormatter
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.setUrlModule
import com.zentezo.component.itnet.dispatch.utils.ExceptionMapper
import com.zentezo.component.itnet.transport.RealCall
import com.zentezo.component.itnet.transport.getNetChannel
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.TaskCancelledException
import com.zentezo.component.itnet.transport.interfaces.getIp
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpResponse
import com.zentezo.component.itnet.transport.interfaces.protocol.http.RequestBody
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import com.zentezo.component.itnet.transport.utils.itnetScope
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.base.ITNetTaskWrapper
import schedulers.IoSchedulers
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.RxThreadFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 任务处理
 *
 */
object TaskHandler {

    /**
     * Created lazily, so the Dispatcher only comes into being on first use by send, cancel or the
     * timeout callback.
     */
    private val dispatcherLazy =  lazy {
        Dispatcher(RealCall.Config())
    }

    /**
     * A request is added just before execute and removed in the success or failure callback, so
     * cancel only finds requests that are still running. The copy-on-write list lets cancel scan
     * it while other coroutines add and remove entries.
     */
    private val inFlightRequests = CopyOnWriteArrayList<HttpRequest>()
    /**
     * RxJava scheduler backed by a fixed pool of three threads, named with the "itnet-io" prefix
     * by RxThreadFactory. It is public so that callers outside this object can use it.
     */
    val ioScheduler: Scheduler = IoSchedulers.from(
        Executors.newFixedThreadPool(
            3,
            RxThreadFactory("itnet-io")
        )
    )


    // 请求级上下文链状态
    private var appId: String = ""
    /**
     * Stays null until init runs. While it is null, building a request in send fails and the task
     * ends as failed.
     */
    private var contextChain: ITNetContextChain? = null
    /**
     * Set only by init, together with contextChain and from the same appId.
     */
    private var urlCenterChain: UrlCenterChain? = null

    /**
     * Going through this getter means nothing touches dispatcherLazy until a request or a cancel
     * needs it.
     */
    private val dispatcher
        get() = dispatcherLazy.value

    /**
     * On timeout it cancels the original request on the shared dispatcher, which is the same path
     * cancel() uses.
     */
    private val timeoutChain: TimeoutChain = TimeoutChain { chainInput ->
        dispatcher.cancel(chainInput.originalRequest)
    }

    /**
     * Calls super first, so it reports the result returned by the chains listed after it in send
     * rather than any partial state.
     */
    private val reportMetricsChain: Chain = object : Chain() {
        override suspend fun requestToResponse(task: Task, handler: NextChainHandler): Result<Response> {
            val result = super.requestToResponse(task, handler)
            try {
                // Reads the appId field, so metrics go to whichever app was passed to init most
                // recently.
                reportMetrics(appId, task, result)
            } catch (e: Exception) {
                // A reporting failure is logged and also sent as an unexpected-result report. The
                // request's result is still returned unchanged below.
                LogUtils.error("TaskHandler", "reportMetricsChain error: ${e.stackTraceToString()}")
                RdsUtils.reportUnExpectedResult("compat", "reportMetricsChain", e.stackTraceToString())
            }
            return result
        }
    }


    /**
     * Calling this again with another appId replaces all three fields, and later sends then use
     * the new app's identity, policy and URL center.
     */
    fun init(appId: String) {
        this.appId = appId
        contextChain = ITNetContextChain(ITNetIdentity(appId), ITNet.get(appId).getPolicyTowerBridge())
        urlCenterChain = UrlCenterChain(ITNet.get(appId).getUrlCenter())
    }

    /**
     * Builds one map from the task's metrics and result and posts it as EVENT_NET_HTTP_END. It
     * then appends a breadcrumb and, for failed or non-200 requests, posts a smaller error event
     * with the response body when the status is 400 or higher.
     */
    private fun reportMetrics(appId: String, task: Task, result: Result<Any?>) {
        // 检查配置项：metrics.enable
        val itNet = ITNet.get(appId)
        // The result has three states: null when the key is missing, cannot be converted or the
        // lookup throws, and otherwise the Boolean value.
        val metricsEnabled = try {
            when (val value = itNet.getPolicyTowerBridge()?.get("metrics", "enable")) {
                null -> null
                is Boolean -> value
                else -> tryNumericConversion(value, Boolean::class.javaObjectType, "metrics", "enable")
                    ?: run {
                        LogUtils.warn(
                            "PolicyTowerBridge",
                            "Type mismatch (ITNet.policyValue): metrics.enable expected ${Boolean::class.javaObjectType.simpleName} but got ${value.javaClass.simpleName}"
                        )
                        null
                    }
            }
        } catch (e: Throwable) {
            LogUtils.warn("PolicyTowerBridge", "policyValue error: metrics.enable - ${e.message}")
            null
        }
        // Only an explicit false turns reporting off. A missing or unreadable setting leaves it
        // on.
        if (metricsEnabled == false) return
        val data = mutableMapOf<String, Any?>()
        data["transactionId"] = task.uuid
        val url = task.currentRequest.url
        // If the URL fails to parse, scheme, domain and path are all reported as null, and the raw
        // url is still kept.
        val (scheme, domain, path) = try {
            val u = java.net.URI(url)
            Triple(u.scheme, u.host, u.path)
        } catch (e: Exception) {
            Triple(null, null, null)
        }
        data["url"] = url
        data["scheme"] = scheme
        data["domain"] = domain
        data["path"] = path
        data["ip"] = task.getIp()
        data["queueCost"] = task.metrics.dispatchTime
        data["dnsCost"] = task.metrics.dnsTime
        data["connCost"] = task.metrics.connectTime
        data["sslCost"] = task.metrics.sslTime
        data["sendCost"] = task.metrics.requestTime
        data["waitCost"] = task.metrics.waitTime
        data["responseCost"] = task.metrics.responseTime
        data["callCost"] = task.metrics.totalTime
        data["stage"] = task.stage.value
        data["isReuse"] = task.metrics.reuse
        // statusCode
        val resp = result.getOrNull()
        // Null when the call failed or the response is not HTTP. In that case callStatus is null
        // and every status check below falls back to 0.
        val httpResp = resp as? HttpResponse
        data["callStatus"] = httpResp?.statusCode
        data["sendSize"] = task.metrics.requestBodySize
        data["recvSize"] = task.metrics.responseBodySize
        data["retry"] = task.getRetryTime()
        data["method"] = (task.currentRequest as? HttpRequest)?.method?.value
        data["encryptStatus"] = (task.currentRequest as? HttpRequest)?.encryptAlgoType
        data["requestType"] = "OP"
        data["netChannel"] = task.getNetChannel()
        data["tenantAppId"] = task.getItNetIdentity()?.appId
        data["hostApp"] = task.getItNetIdentity()?.hostApp
        data["queueLabels"] = task.metrics.queueLabels.joinToString(",")
        // Sent as 1 or 0 rather than as a Boolean.
        data["isForeground"] = if (task.metrics.isForeground) 1 else 0
        // 首次异常域及描述信息
        val firstError = task.metrics.firstFailureThrowable
        // The first-failure fields appear only when at least one retry happened. A request that
        // failed on its only attempt reports just errDomain and errMsg.
        if (task.getRetryTime() > 0 && firstError != null) {
            data["firstErrDomain"] = firstError::class.java.name
            data["firstErrMsg"] = firstError.flatCausesAndJoinToString()
        }
        // 错误字段 - 有异常或HTTP状态码 >= 400 时上报
        val exception = result.exceptionOrNull()
        // A failed call with no HTTP response counts through its exception. A 404 with no
        // exception counts through the status check.
        if (exception != null || (httpResp?.statusCode ?: 0) >= 400) {
            // Joins every header as "key=v1,v2;" with no separator between entries. For example,
            // X-A with values 1 and 2 becomes "X-A=1,2;".
            data["errRespHeader"] = httpResp?.headersMultimap?.entries?.joinToString("") { (key, values) ->
                "$key=${values.joinToString(",")};"
            }
            data["errDomain"] = exception?.javaClass?.name
            // A 404 with no exception gives errCode 404. A cancelled task gives -5 even though
            // there is no response.
            data["errCode"] = when (exception) {
                is NetworkUnavailableException -> -6
                is TaskCancelledException -> -5
                else -> httpResp?.statusCode ?: 0
            }
            // 错误信息 - 优先使用异常信息，其次使用HTTP响应消息
            data["errMsg"] = exception?.flatCausesAndJoinToString() ?: httpResp?.message
        }
        
        RdsUtils.stat(
            "EVENT_NET_HTTP_END", data
        )

        // This code is separate from data["errCode"]. Exceptions are mapped through
        // ExceptionMapper instead of the -6 and -5 constants, and this value goes into the
        // breadcrumb and the error event.
        var errCode = if (exception != null) {
            ExceptionMapper.mapExceptionToCode(exception)
        } else {
            httpResp?.statusCode ?: 0
        }

        BreadcrumbUtils.appendBreadcrumb(
            "network",
            "rome_op_http",
            "OP HTTP request ended",
            mapOf(
                "url" to data["url"],
                "method" to data["method"],
                "reportCode" to errCode
            )
        )

        // 判断是否是错误请求 - HTTP状态码非200 或 请求异常
        if (exception != null || (httpResp?.statusCode ?: 0) != 200) {
            // This branch runs for any status other than 200, including other 2xx and 3xx codes,
            // and for failures where the status falls back to 0.
            try {
                // 使用RdsUtils.copyMetrics方法复制Metrics数据
                val filteredData = mutableMapOf<String, Any?>()
                // Copies only the listed keys into the error event, so fields such as the
                // individual phase costs are left out.
                RdsUtils.copyMetrics(
                    data, filteredData, listOf(
                        // 核心错误信息
                        "tenantAppId",         // 租户应用标识
                        "errDomain",           // 错误域
                        "errMsg",              // 错误信息
                        "stage",               // 错误阶段
                        
                        // 网络相关信息
                        "domain",              // 域名
                        "ip",                  // IP地址
                        "callCost",            // 总耗时
                        "callStatus",          // 调用状态
                        "retry",               // 重试次数
                        "encryptStatus",       // 加密算法类型
                        "requestType",         // 请求类型
                        "sendSize",            // 发送数据大小
                        "recvSize",            // 接收数据大小
                        "errRespHeader",       // 错误响应头

                        // 周边信息
                        "netChannel",          // 网络通道信息
                        "scheme",              // 协议
                        
                        // 请求信息
                        "url",                 // 完整URL
                        "method",              // 请求方法
                        "queueLabels",         // 队列标签
                        "firstErrDomain",      // 首次错误域
                        "firstErrMsg",         // 首次错误消息
                        "path",                // URI路径
                        
                        // 客户端信息
                        "hostApp",             // 宿主应用信息
                        "isForeground"         // 是否前台
                    )
                )
                
                // 添加错误码（reportCode），用于表示错误类型
                filteredData["errCode"] = errCode
                // uniqueId carries the task uuid, which links this event to the EVENT_NET_HTTP_END
                // record.
                filteredData["uniqueId"] = data["transactionId"]

                // The body is attached only for statuses of 400 or higher. It is decoded as UTF-8
                // and cut to 500 characters, and a null or empty body becomes the same placeholder
                // text.
                if (httpResp != null && httpResp.statusCode >= 400) {
                    val bodyText = httpResp.getBodyAsByteArray()?.let { bodyBytes ->
                        if (bodyBytes.isNotEmpty()) {
                            String(bodyBytes, Charsets.UTF_8)
                        } else {
                            "Empty or null body"
                        }
                    } ?: "Empty or null body"

                    filteredData["errBody"] = bodyText.take(500)
                }

                RdsUtils.reportBreadcrumbEvent("EVENT_INFRA_TEKI_APM_NET_ERROR_HTTP", filteredData)
            } catch (e: Exception) {
                // Unlike the chain's own catch, this failure is only logged and not reported.
                LogUtils.error("TaskHandler", "reportEvent EVENT_INFRA_TEKI_APM_NET_ERROR_HTTP error: ${e.stackTraceToString()}")
            }
        }
    }


    /**
     * Always returns true at once. The real outcome arrives later through onTaskEnd on the
     * wrapper.
     */
    fun send(taskWrapper: ITNetTaskWrapper): Boolean {
        LogUtils.info("TaskHandler", "send taskWrapper=${taskWrapper}, op=${taskWrapper.properties.getInt("op", 0)}")
        itnetScope.launch(Dispatchers.IO) {
            // The log line above defaults op to 0, but the request uses -1. A missing op with no
            // cgiPath therefore yields "/op/-1", and op 12 yields "/op/12".
            val op = taskWrapper.properties.getInt("op", -1)
            val cgiPath = taskWrapper.properties.getString("cgiPath", "/op/$op")
            // If the request can't be serialised, the task ends as failed (2, -1).
            val buf = taskWrapper.req2Buf(taskWrapper.taskId) ?: run {
                taskWrapper.onTaskEnd(taskWrapper.taskId, 2, -1)
                return@launch
            }
            val request = try { HttpRequest.build {
                addHeader("version", "5")
                addHeader("x-flow-source", "ITNet-ShortLink-HTTP")
                method(HttpRequest.Method.Post(RequestBody.ByteRequestBody("application/octet-stream", buf)))
                setProperty("taskId", taskWrapper.taskId)
                url("")
                // The target address is chosen from the UrlCenter REQ_RESP module.
                // RetryWithUrlsHandler moves on to the next URL that the formatter produced.
                setUrlModule(UrlCenter.Module.REQ_RESP)
                setRetryHandler(RetryWithUrlsHandler())

                setUrlIteratorFormatter(createUrlFormatter(cgiPath))
                // Defaults to 60000 ms, and the same value is used for both the valid and the idle
                // timeout.
                var timeout = taskWrapper.properties.getLong("timeout", 60 * 1000)
                LogUtils.debug("TaskHandler", "send timeout=$timeout")
                validTimeInterval(timeout, TimeUnit.MILLISECONDS)
                idleTimeoutInterval(timeout, TimeUnit.MILLISECONDS)

                // The chains run in this order. contextChain and urlCenterChain are only set by
                // init(); if either is null the build fails and the task ends as failed (2, -1),
                // like a request that finds no server.
                chains {
                    // A null chain throws inside the builder, and only IllegalArgumentException is
                    // caught below.
                    listOf(
                        contextChain ?: throw IllegalArgumentException("url center chain is null, please call ITNetSvcProxy.init() first"),
                        reportMetricsChain,
                        timeoutChain,
                        this@TaskHandler.urlCenterChain ?: throw IllegalArgumentException("url center chain is null, please call ITNetSvcProxy.init() first"),
                         RetryRequestChain(),
                         NetworkUnavailableChain()
                    )
                }
            } } catch (e: IllegalArgumentException) {
                LogUtils.error("TaskHandler", "send taskWrapper=${taskWrapper}, build request fail, ${e.message}")
                taskWrapper.onTaskEnd(taskWrapper.taskId, 2, -1)
                return@launch
            }
            // Added before execute so that a cancel arriving during the call can still find the
            // request.
            inFlightRequests.add(request)
            dispatcher.execute(request).onSuccess { response ->
                LogUtils.info("TaskHandler", "send taskWrapper=${taskWrapper}, op=${taskWrapper.properties.getInt("op", 0)}, success, result = ${(response as HttpResponse).statusCode}")
                // Removed before decoding, so a cancel that arrives now finds nothing and does
                // nothing.
                inFlightRequests.remove(request)
                try {
                    // End codes: (0, 0) on success, (4, code) when buf2Resp returns non-zero, (4,
                    // HTTP status) when the status is not 200, the body is null or decoding throws,
                    // and (2, -1) when the request fails.
                    val bodyBytes = requireNotNull(response.getBodyAsByteArray()?.takeIf { response.statusCode == 200 })
                    // Hands the whole body over, from offset 0 through its full length. For
                    // example, if this returns 7 the task ends as (4, 7).
                    val code = taskWrapper.buf2Resp(
                        taskWrapper.taskId,
                        bodyBytes,
                        0,
                        bodyBytes.size
                    )
                    if (code == 0) {
                        taskWrapper.onTaskEnd(taskWrapper.taskId, 0, 0)
                    } else {
                        taskWrapper.onTaskEnd(taskWrapper.taskId, 4, code)
                    }
                } catch (e: Exception) {
                    taskWrapper.onTaskEnd(taskWrapper.taskId, 4, response.statusCode)
                }
            }.onFailure {
                LogUtils.error("TaskHandler", "send taskWrapper=${taskWrapper}, op=${taskWrapper.properties.getInt("op", 0)}, fail, result = ${it.message}")
                inFlightRequests.remove(request)
                taskWrapper.onTaskEnd(taskWrapper.taskId, 2, -1)
            }
        }
        return true
    }

    /**
     * Finds the first running request whose taskId property matches the wrapper's. If the task
     * already finished or was never sent, nothing is cancelled.
     */
    fun cancel(taskWrapper: ITNetTaskWrapper?) {
        itnetScope.launch(Dispatchers.IO) {
            val request = inFlightRequests.firstOrNull { it.properties["taskId"] == taskWrapper?.taskId } ?: return@launch
            dispatcher.cancel(request)
        }
    }

    /**
     * Each call builds a new formatter bound to that request's CGI path.
     */
    private fun createUrlFormatter(cgiPath: String): UrlCenterChain.UrlIteratorFormatter {
        return CgiUrlFormatter(cgiPath)
    }

    /**
     * Called by UrlCenterChain with the candidate base URLs, and returns the retry list that
     * RetryWithUrlsHandler walks through.
     */
    private class CgiUrlFormatter(private val cgiPath: String) : UrlCenterChain.UrlIteratorFormatter {
        override fun format(urls: MutableList<String>): MutableList<UrlCenterChain.UrlIteratorFormatter.RetryUrl> {
            val resultList = mutableListOf<UrlCenterChain.UrlIteratorFormatter.RetryUrl>()
            // 格式化业务所需的url
            val instance = ITNet.get(appId).getPolicyTowerBridge()
            // The setting is used only if it is a List. Any other type, or a missing value, adds
            // no short links.
            var shortLinks:List<String> = instance?.get("shortLink", "shortLinkURLs") as? List<String> ?: listOf<String>()
            // 确保都是带 http 开头的链接
            LogUtils.debug("TaskHandler", "urlIteratorFormatter env short links = $shortLinks")
            // URL-center URLs come first and short links after them. Only entries starting with
            // "http" are kept, which covers "https" as well.
            val httpUrls = (urls + shortLinks).filter { it.startsWith("http") }
            // At most three URLs are used. With two center URLs and two short links, the second
            // short link is dropped. Each entry's url is its base plus cgiPath, so base B with
            // "/op/12" becomes B + "/op/12".
            httpUrls.take(3).forEach { url ->
                resultList.add(
                    UrlCenterChain.UrlIteratorFormatter.RetryUrl(
                        url = url + cgiPath,
                        baseUrl = url
                    )
                )
            }
            LogUtils.debug("TaskHandler", "urlIteratorFormatter $urls urls=$resultList")
            return resultList
        }
    }
}

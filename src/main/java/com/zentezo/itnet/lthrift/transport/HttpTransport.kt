/*
 * Sends idl requests over HTTP. send launches one coroutine per task in clientScope and keeps its
 * Job under the task's timestamp, so that cancel can stop it. execute encodes the parameters once,
 * then POSTs them to each http url from PolicyRouter in order until one answers 200; that reply is
 * decoded and returned. deliver runs the callback on the main thread or in place. Failures become
 * ITException codes, while a coroutine cancellation is passed on without any callback.
 */
package com.zentezo.itnet.lthrift.transport

import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.dispatch.exception.NetworkUnavailableException
import com.zentezo.component.itnet.dispatch.strategy.status.NetworkUnavailableChain
import com.zentezo.component.itnet.transport.interfaces.TaskCancelledException
import com.zentezo.component.itnet.transport.interfaces.TimeoutException
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpResponse
import com.zentezo.component.itnet.transport.interfaces.protocol.http.RequestBody
import com.zentezo.itnet.lthrift.TransferProtocol
import com.zentezo.itnet.lthrift.common.tag
import com.zentezo.itnet.lthrift.service.Dispatcher
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.PolicyRouter
import com.zentezo.itnet.lthrift.service.RequestConfig
import com.zentezo.itnet.lthrift.service.RequestInfo
import com.zentezo.itnet.lthrift.utils.clientScope
import com.zentezo.itnet.lthrift.utils.dispatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 经 HTTP 发送 idl 请求：参数按请求的协议编码后 POST 到「地址/服务路径」，地址依次尝试，
 * 响应按协议解码后交给回调；失败（无地址、无网络、超时、服务端出错、编解码失败）以 ITException 回调 onError。
 */
class HttpTransport : LTransport {

    /**
     * Running jobs keyed by task id (the RequestConfig timestamp); an entry lives only until its
     * job completes.
     */
    private val jobs = ConcurrentHashMap<Long, Job>()

    override fun send(idlTask: RequestConfig, header: Map<String, String?>) {
        val taskId = idlTask.timestamp
        val job = clientScope.launch {
            try {
                val result = execute(idlTask, header)
                deliver(idlTask) { idlTask.callback?.onSuccess(result) }
            } catch (e: ITException) {
                LogUtils.warn(TAG, "task $taskId path=${idlTask.requester.path} failed: ${e.message}")
                deliver(idlTask) { idlTask.callback?.onError(e) }
            } catch (e: Exception) {
                // A cancelled request reports nothing: the caller cancelled it.
                if (e is kotlinx.coroutines.CancellationException) throw e
                LogUtils.warn(TAG, "task $taskId path=${idlTask.requester.path} failed", e)
                deliver(idlTask) { idlTask.callback?.onError(ITException(ITException.UNKNOW_EXCEPTION, e.message)) }
            } finally {
                jobs.remove(taskId)
            }
        }
        // The coroutine may finish before this put. The completion handler registered next runs at
        // once for a job that has already finished, so no stale entry is left.
        jobs[taskId] = job
        job.invokeOnCompletion { jobs.remove(taskId) }
    }

    override fun cancel(taskId: Long) {
        // Cancelling the job raises CancellationException at its next suspension, and send
        // rethrows it instead of calling onError.
        jobs.remove(taskId)?.cancel()
    }

    private suspend fun execute(idlTask: RequestConfig, header: Map<String, String?>): Any? {
        val requester = idlTask.requester
        // An empty fallback list is passed. Only urls starting with http remain, which includes
        // https.
        val urls = PolicyRouter.getOrderedUrls(idlTask.appId, TransferProtocol.HTTP, emptyList())
            .filter { it.startsWith("http") }
        if (urls.isEmpty()) {
            throw ITException(ITException.HOST_EMPTY_EXCEPTION, "no http url for appId ${idlTask.appId}")
        }
        @Suppress("UNCHECKED_CAST")
        val body = try {
            // Null-valued parameters are dropped before encoding, and the body is built once and
            // reused for every url.
            idlTask.protocol.encode2Byte(requester.parameters.filterValues { it != null } as Map<String, Any>)
        } catch (e: Exception) {
            throw ITException(ITException.ENCODE_EXCEPTION, e.message)
        }
        val traceId = header["traceID"] ?: ""
        var lastError: ITException? = null
        for (baseUrl in urls) {
            // Trailing slashes on the base are trimmed, so a base of "h/" or "h" with path "svc/m"
            // both give "h/svc/m".
            val url = baseUrl.trimEnd('/') + "/" + requester.path
            idlTask.interceptor?.onPrepare(traceId, requester.path, RequestInfo(url, header.filterValues { it != null }.mapValues { it.value!! }, requester.parameters.filterValues { it != null }.mapValues { it.value!! }))
            val request = HttpRequest.build {
                url(url)
                header.forEach { (name, value) -> addHeader(name, value) }
                method(HttpRequest.Method.Post(RequestBody.ByteRequestBody("application/json; charset=utf-8", body)))
                // maxRetry is used here as seconds, both as the idle timeout and below as the time
                // limit of each url's attempt.
                idleTimeoutInterval(idlTask.maxRetry.toLong(), TimeUnit.SECONDS)
                chains { listOf(NetworkUnavailableChain()) }
            }
            // A timed-out attempt becomes a failed Result holding TimeoutException and is handled
            // like any other failure.
            val result = withTimeoutOrNull(TimeUnit.SECONDS.toMillis(idlTask.maxRetry.toLong())) {
                dispatch.execute(request)
            } ?: Result.failure(TimeoutException())
            val response = result.getOrNull() as? HttpResponse
            if (response != null && response.statusCode == 200) {
                // An empty body is decoded as zero bytes. A decode error throws DECODE_EXCEPTION
                // at once, without trying further urls.
                val bytes = response.getBodyAsByteArray() ?: ByteArray(0)
                val decoded = try {
                    idlTask.protocol.decode<Any>(bytes, requester.type)
                } catch (e: Exception) {
                    throw ITException(ITException.DECODE_EXCEPTION, e.message)
                }
                idlTask.interceptor?.onDecode(traceId, requester.path, decoded as? ITResponse<Any?>)
                return decoded
            }
            val error = result.exceptionOrNull()
            lastError = when {
                // A non-200 reply keeps its HTTP status as the error code and moves on to the next
                // url. Timeouts, cancellations and other errors also move on, each remembered as
                // lastError.
                response != null -> ITException(response.statusCode, response.message)
                error is TimeoutException -> ITException(ITException.REQUEST_TIMEOUT_EXCEPTION, "request timeout")
                error is TaskCancelledException -> ITException(ITException.REQUEST_CANCELED_EXCEPTION, "request canceled")
                // Without network the other urls would fail the same way.
                error is NetworkUnavailableException -> throw ITException(ITException.CONNECT_FAIL, error.message)
                else -> ITException(ITException.CONNECT_FAIL, error?.message)
            }
        }
        // Once every url has failed, the error of the last one is what the callback receives.
        throw lastError ?: ITException(ITException.UNKNOW_EXCEPTION, "request failed")
    }

    private suspend fun deliver(idlTask: RequestConfig, block: () -> Unit) {
        // MAIN switches to the Android main thread for the callback; IO runs it in the coroutine's
        // current context.
        if (idlTask.dispatcher == Dispatcher.MAIN) {
            withContext(Dispatchers.Main) { block() }
        } else {
            block()
        }
    }

    companion object {
        private const val TAG = "$tag.HttpTransport"
    }
}

/*
 * Sends one HttpRequest with OkHttp on the IO dispatcher and records the stage, timing and body
 * sizes in the Task. Each Config builds its OkHttpClient once. A request with an idle timeout gets
 * a client derived from it. Any failure becomes Result.failure, and becomes a
 * TaskCancelledException if the task was cancelled.
 */
package com.zentezo.component.itnet.transport

import android.os.SystemClock
import com.zentezo.component.itnet.base.isForeground
import com.zentezo.component.itnet.transport.http.toHttpResponse
import com.zentezo.component.itnet.transport.http.toOkHttpRequest
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.TaskCancelledException
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 经 OkHttp 发出一个 HTTP 请求并取得响应
 */
class RealCall(private val config: Config) {

    /**
     * 连接参数（毫秒）；同一个 Config 的请求共用一个连接池
     */
    class Config @JvmOverloads constructor(
        val connectTimeoutMillis: Long = 15_000,
        val readTimeoutMillis: Long = 30_000,
        val writeTimeoutMillis: Long = 30_000
    ) {
        /**
         * Built once per Config, so every request through that Config shares its connection pool.
         */
        internal val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    suspend fun execute(task: Task, request: Request): Result<Response> = withContext(Dispatchers.IO) {
        if (request !is HttpRequest) {
            // Other request types fail without touching the task.
            return@withContext Result.failure(IllegalArgumentException("unsupported request: $request"))
        }
        runCatching {
            // Requests with their own idle timeout get a client derived from the shared one.
            val client = request.idleTimeoutInterval?.let {
                // newBuilder keeps the shared pool. With idleTimeoutInterval 5000, reads and
                // writes time out after 5 s, while the connect timeout stays the Config's.
                config.client.newBuilder().readTimeout(it, TimeUnit.MILLISECONDS).writeTimeout(it, TimeUnit.MILLISECONDS).build()
            } ?: config.client
            val call = client.newCall(request.toOkHttpRequest(task))
            // The cancel action is stored before the cancel check. A cancel that comes earlier is
            // caught by the check, and one that comes later is handled by Task.cancel invoking the
            // action.
            task.addProperty("cancelAction", { call.cancel() })
            if (task.isCancelled) {
                call.cancel()
            }
            task.stage = Task.Stage.SEND
            task.metrics.isForeground = isForeground()
            task.metrics.requestBodySize = request.bodyByteArray?.size?.toLong() ?: 0L
            val start = SystemClock.elapsedRealtime()
            val response = call.execute()
            // Covers the whole blocking execute, from sending the request to receiving the
            // response headers.
            task.metrics.waitTime = SystemClock.elapsedRealtime() - start
            task.stage = Task.Stage.RECEIVE
            // An unknown length (-1) is recorded as 0.
            task.metrics.responseBodySize = response.body?.contentLength()?.coerceAtLeast(0L) ?: 0L
            response.toHttpResponse() as Response
        }.recoverCatching {
            // Once the task is cancelled, any failure, including OkHttp's own cancel error, is
            // reported as TaskCancelledException.
            throw if (task.isCancelled) TaskCancelledException() else it
        }
    }
}

/**
 * 任务所走的通道
 */
fun Task.getNetChannel(): String = (getProperty("netChannel") as? String) ?: "http"

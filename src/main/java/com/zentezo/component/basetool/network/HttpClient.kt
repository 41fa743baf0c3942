/*
 * Connects the IHttpClient interface to OkHttp. Each call turns the library's Request into an
 * okhttp3.Request and picks a client that matches the requested timeout. It runs on Dispatchers.IO
 * inside the shared CoroutineUtils context and copies the code, message and body text into a
 * Response. Exceptions raised while building or running a call are caught and come back as code
 * -1, with the exception text or a build-failure message as msg. The synchronous request blocks
 * its caller until the call ends; the asynchronous one returns at once and later hands the
 * Response to the callback together with the taskId.
 */
package com.zentezo.component.basetool.network

import com.zentezo.component.basetool.common.Logger
import com.zentezo.component.basetool.http.IHttpClient
import com.zentezo.component.basetool.http.Request
import com.zentezo.component.basetool.http.Response
import com.zentezo.component.basetool.http.body.BytesBody
import com.zentezo.component.basetool.http.body.FileBody
import com.zentezo.component.basetool.http.body.JsonBody
import com.zentezo.component.basetool.http.body.StringBody
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

/**
 * 网络请求时是由协程来管理生命周期的，实际是同级的，互不干扰，请求也能并发。
 *
 * 可以外部传入 OkHttpClient 的 Builder 来自定义。
 */
class HttpClient(customOkHttpClientBlock: ((OkHttpClient.Builder) -> Unit)? = null) : IHttpClient {
    private val TAG = "basetool_network.HttpClient"
    /**
     * The base client, built once per instance. getClient returns it directly for default or
     * non-positive timeouts and derives per-call copies from it otherwise.
     */
    private var okClient: OkHttpClient
    /**
     * Every instance holds the same context object, so every request coroutine runs under the
     * single SupervisorJob in CoroutineUtils.
     */
    private var coroutine: CoroutineContext
    /**
     * getClient treats this as seconds, comparing 60 * 1000 = 60000 against request timeouts given
     * in milliseconds.
     */
    private var defaultTimeout: Int = 60

    /**
     * The optional block edits a builder derived from the default client, so it can change any of
     * its settings. Without a block, the default client is used as built.
     */
    init {
        coroutine = CoroutineUtils.coroutineContext

        if (customOkHttpClientBlock == null) {
            okClient = OkManager.buildClient(defaultTimeout)
        } else {
            val cBuilder = OkManager.buildClient(defaultTimeout).newBuilder()
            customOkHttpClientBlock.invoke(cBuilder)
            okClient = cBuilder.build()
        }
    }


    /**
     * Copies every header and sets the URL, then chooses the body by method and body type. GET
     * ignores any body. Other methods use the caller's Content-Type header if present, otherwise a
     * default per body type. Returns null only when a non-GET body is none of the four handled
     * types.
     */
    private fun buildOkReq(request: Request): okhttp3.Request? {
        MethodTracer.i(91419)
        val builder = okhttp3.Request.Builder()
        val iterator = request.header?.iterator()
        iterator?.let {
            while (it.hasNext()) {
                val item = it.next()
                builder.addHeader(item.key, item.value)
            }
        }
        builder.url(request.url)
        // Uppercasing accepts "post" or "Post"; a null method falls back to GET.
        val method = (request.method ?: "GET").uppercase()
        if (method == "GET") {
            val r = builder.get().build()
            MethodTracer.o(91419)
            return r
        } else {
            if (request.body != null) {
                if (request.body is JsonBody) {
                    builder.method(
                        method,
                        RequestBody.create(
                            (request.header?.get("Content-Type")
                                ?: "application/json;charset=UTF-8").toMediaType(),
                            (request.body as JsonBody).data
                        )
                    )
                    val r = builder.build()
                    MethodTracer.o(91419)
                    return r
                }
                if (request.body is StringBody) {
                    builder.method(
                        method,
                        RequestBody.create(
                            (request.header?.get("Content-Type")
                                ?: "text/plain;charset=UTF-8").toMediaType(),
                            (request.body as StringBody).data
                        )
                    )
                    val r = builder.build()
                    MethodTracer.o(91419)
                    return r
                }
                // FileBody.data is used as a path. OkHttp reads the file when it writes the body,
                // so a missing file shows up as a failed call rather than as an error here.
                if (request.body is FileBody) {
                    builder.method(
                        method,
                        RequestBody.create(
                            (request.header?.get("Content-Type")
                                ?: "application/octet-stream;charset=UTF-8").toMediaType(),
                            File((request.body as FileBody).data)
                        )
                    )
                    val r = builder.build()
                    MethodTracer.o(91419)
                    return r
                }
                if (request.body is BytesBody) {
                    builder.method(
                        method,
                        RequestBody.create(
                            (request.header?.get("Content-Type")
                                ?: "application/octet-stream;charset=UTF-8").toMediaType(),
                            (request.body as BytesBody).data
                        )
                    )
                    val r = builder.build()
                    MethodTracer.o(91419)
                    return r
                }
            } else {
                // OkHttp rejects a null body for methods such as POST and PUT, so those get an
                // empty body. HEAD must have none.
                val r = builder.method(method, if (method == "HEAD") null else RequestBody.create(null, ByteArray(0))).build()
                MethodTracer.o(91419)
                return r
            }
        }
        // Reached only for an unhandled body type; both request methods turn the null into code
        // -1.
        MethodTracer.o(91419)
        return null
    }

    /**
     * The timeout is in milliseconds. Zero, negative values or exactly 60000 reuse the base
     * client. Any other value gets a copy whose four timeouts are each a quarter of it, at least 1
     * ms: 10000 gives 2500 each, and 3 gives 0, which is raised to 1. newBuilder shares the base
     * client's connection pool and dispatcher.
     */
    private fun getClient(timeout: Long): OkHttpClient {
        MethodTracer.i(91420)
        if (defaultTimeout * 1000L == timeout || timeout <= 0) {
            MethodTracer.o(91420)
            return okClient
        }
        // 四个超时各取总超时的四分之一
        val timeMs = (timeout / 4).coerceAtLeast(1L)
        val bld = okClient.newBuilder()
        bld.connectTimeout(timeMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeMs, TimeUnit.MILLISECONDS)
            .callTimeout(timeMs, TimeUnit.MILLISECONDS)
        val br = bld.build()
        MethodTracer.o(91420)
        return br
    }

    /**
     * The async coroutine belongs to a new scope over the shared context, not to runBlocking, so
     * it is a child of the SupervisorJob. await still holds runBlocking, and with it the calling
     * thread, until the Response is ready.
     */
    override fun request(request: Request): Response {
        MethodTracer.i(91417)
        Logger.out.log(4, TAG, "sync request() url=${request.url}, method=${request.method}, timeout=${request.timeout}")

        val result = runBlocking {
            CoroutineScope(coroutine).async(Dispatchers.IO) {
                val response = Response()
                try {
                    val okReq = buildOkReq(request)
                    okReq?.also {
                        // execute runs the call on this IO thread. string() reads the whole body
                        // and closes it; a null body leaves data null.
                        val res = getClient(request.timeout).newCall(okReq).execute()
                        response.code = res.code
                        response.msg = res.message
                        response.data = res.body?.string()
                        Logger.out.log(4, TAG, "sync request() url=${request.url}, code=${response.code}, msg=${response.msg}")
                        // Returning here skips the failure fields and the second log line below.
                        return@async response
                    }

                    // Reached only when buildOkReq returned null.
                    response.code = -1
                    response.msg = "build okHttp Request fail"
                } catch (e: Exception) {
                    response.code = -1
                    response.msg = e.toString()
                    Logger.out.log(6, TAG, "sync request()", e)
                }
                // 打印错误日志
                Logger.out.log(4, TAG, "sync request() url=${request.url}, code=${response.code}, msg=${response.msg}")
                response
            }.await()
        }

        MethodTracer.o(91417)
        return result
    }

    /**
     * Returns immediately. The IO coroutine builds and enqueues the call, so the network work runs
     * on OkHttp's dispatcher and onFailure or onResponse invokes the callback from its thread.
     * taskId is passed back unchanged so the caller can match the result to its request.
     */
    override fun request(
        taskId: Long,
        request: Request,
        callback: (requestId: Long, response: Response) -> Unit
    ) {
        MethodTracer.i(91418)
        Logger.out.log(4, TAG, "aync request() url=${request.url}, method=${request.method}, timeout=${request.timeout}")

        CoroutineScope(coroutine).launch(Dispatchers.IO) {
            // One Response instance is filled by whichever path finishes and is handed to the
            // callback.
            val resp = Response()
            try {
                val okReq = buildOkReq(request)
                okReq?.also {
                    getClient(request.timeout).newCall(okReq).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            MethodTracer.i(91411)
                            Logger.out.log(6, TAG, "async onFailure()", e)
                            resp.code = -1
                            resp.msg = e.toString()
                            callback(taskId, resp)
                            MethodTracer.o(91411)
                        }

                        // If reading the body fails, the code and message just copied are
                        // overwritten with -1 and the exception text, and data stays null.
                        override fun onResponse(call: Call, response: okhttp3.Response) {
                            MethodTracer.i(91412)
                            resp.code = response.code
                            resp.msg = response.message
                            try {
                                resp.data = response.body?.string()
                            } catch (e: IOException) {
                                Logger.out.log(6, TAG, "async onResponse()", e)
                                resp.code = -1
                                resp.msg = e.toString()
                            }
                            callback(taskId, resp)
                            MethodTracer.o(91412)
                        }
                    })
                    // After enqueue the coroutine ends at once; the Callback object keeps resp,
                    // taskId and callback alive until OkHttp reports a result.
                    return@launch
                }
                // buildOkReq returned null, so the failure is delivered through the callback
                // instead of being thrown.
                resp.code = -1
                resp.msg = "build okHttp Request fail"
                callback(taskId, resp)
            } catch (e: Exception) {
                resp.code = -1
                resp.msg = e.toString()
                Logger.out.log(6, TAG, "async request()", e)
                callback(taskId, resp)
            }
        }
        MethodTracer.o(91418)
    }
}

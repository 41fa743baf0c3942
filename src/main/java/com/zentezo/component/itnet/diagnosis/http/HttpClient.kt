/*
 * Runs diagnostic HTTP GET requests through an OkHttp client and returns an HttpResponse
 * describing each outcome. The constructor builds the client with timeouts in seconds and a
 * per-call listener factory. get attaches its HttpResponse to the request as a tag, so get and the
 * listener write into the same object. getHttpResponse reads that object back from a Call.
 */
package com.zentezo.component.itnet.diagnosis.http

import com.zentezo.component.itnet.base.ext.flatCausesAndJoinToString
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.EventListener
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient {

    /**
     * Gives every call its own HttpListener, so the listener's start-time fields are never shared
     * between concurrent calls.
     */
    class ListenerFactory : EventListener.Factory {

        override fun create(call: Call): EventListener {
            MethodTracer.i(73525)
            val listener = HttpListener()
            MethodTracer.o(73525)
            return listener
        }
    }

    private var client: OkHttpClient? = null

    constructor(
        connectTimeout: Long = 8L,
        readTimeout: Long = 8L,
        writeTimeout: Long = 8L,
        callTimeout: Long = 8L
    ) {
        val builder = TekiOkHttp.newBuilder()
        // Zero idle connections are kept, so a finished connection is not reused by a later get,
        // and each call goes through DNS, connect and TLS again for the listener to time.
        builder.connectionPool(ConnectionPool(0, 3L, TimeUnit.MINUTES))
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
        builder.readTimeout(readTimeout, TimeUnit.SECONDS)
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS)
        builder.callTimeout(callTimeout, TimeUnit.SECONDS)
        TekiOkHttp.eventListenerFactory(builder, ListenerFactory())
        client = builder.build()
    }

    /**
     * Always returns the HttpResponse it created, never null. On an exception, message holds the
     * flattened causes, while code keeps whatever was set before (0 if no response arrived).
     */
    suspend fun get(url: String, headers: Map<String, String>? = null): HttpResponse? {
        MethodTracer.i(73526)
        val response = HttpResponse()
        try {
            response.url = url

            val builder = Headers.Builder()
            headers?.forEach {
                builder.add(it.key, it.value)
            }

            // The response object travels as the request tag so the listener can fill in timings
            val request = Request.Builder()
                .url(url)
                .tag(HttpResponse::class.java, response)
                .headers(builder.build())
                .build()

            val okResponse = client?.newCall(request)?.execute()
            LogUtils.info("Diagnosis.HttpClient", "get() response:${okResponse?.code}")
            response.code = okResponse?.code ?: 0
            response.message = okResponse?.message
            response.body = okResponse?.body?.string()
            okResponse?.close()
        } catch (e: Exception) {
            LogUtils.error("Diagnosis.HttpClient", "get() exception:${e.message}")
            response.message = e.flatCausesAndJoinToString()
        }
        MethodTracer.o(73526)
        return response
    }
}

/**
 * Returns null when the request carries no HttpResponse tag, as for a call not built by get.
 */
fun Call.getHttpResponse(): HttpResponse? {
    MethodTracer.i(73528)
    val response = request().tag(HttpResponse::class.java)
    MethodTracer.o(73528)
    return response
}

/*
 * Supplies one shared OkHttp client and a suspending way to run calls on it. get() builds the
 * client from TekiOkHttp's builder on first use and caches it, so later calls reuse the same
 * instance. awaitResponse enqueues a call and resumes the coroutine from OkHttp's callback, with
 * the response or the error.
 */
package com.zentezo.component.paylauncher.request

import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

object OkHttpClientProvider {

    /**
     * Once non-null, get() returns this as is, so a client assigned here first replaces the built
     * one.
     */
    var okHttpClient: OkHttpClient? = null

    fun get(): OkHttpClient {
        MethodTracer.i(92296)
        val client = okHttpClient
        if (client == null) {
            val okHttpClient = TekiOkHttp.newBuilder().build()
            this.okHttpClient = okHttpClient
            // Each return path closes the trace opened at entry with the same number.
            MethodTracer.o(92296)
            return okHttpClient
        } else {
            MethodTracer.o(92296)
            return client
        }
    }

    /** Enqueues the call and suspends until a response arrives; cancelling the coroutine cancels the call. */
    internal suspend fun Call.awaitResponse(): Response {
        MethodTracer.i(92297)
        val awaitResponse = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation {
                MethodTracer.i(92292)
                cancel()
                MethodTracer.o(92292)
            }
            enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    MethodTracer.i(92294)
                    // The IOException is rethrown from awaitResponse to its caller.
                    continuation.resumeWithException(e)
                    MethodTracer.o(92294)
                }

                override fun onResponse(call: Call, response: Response) {
                    MethodTracer.i(92295)
                    // Resumes on any HTTP status, errors included; the caller owns the response
                    // body.
                    continuation.resume(response)
                    MethodTracer.o(92295)
                }
            })
        }
        MethodTracer.o(92297)
        return awaitResponse
    }
}

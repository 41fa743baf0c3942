/*
 * Runs a blocking OkHttp GET through the shared OkHttpManager client inside
 * suspendCancellableCoroutine, so a coroutine caller gets the response body as a string.
 * Cancelling that coroutine cancels the HTTP call. I/O failures and ShortLinkBaseException are
 * logged and rethrown as ShortLinkTimeoutException with code -1; other exceptions are logged and
 * rethrown unchanged.
 */
package com.dorvinia.socket.network.http

import android.util.Log
import com.braratix.dns.util.http.ShortLinkTimeoutException
import com.dorvinia.socket.network.util.NetUtil
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request

class HttpsCancelableUtils {

    companion object {
        private const val TAG: String = "EVENT_NET HTTPUtils"

        @Throws(ShortLinkTimeoutException::class)
        suspend fun getForString(url: String?, headers: Map<String, String>?): String? =
            suspendCancellableCoroutine { continuation ->
                var result: String? = null
                val builder = Request.Builder()
                // A null url throws NullPointerException here, before the try, so it is neither
                // logged nor wrapped.
                builder.url(url!!)

                var call:Call? =null
                try {
                    if (headers != null) {
                        for (key in headers.keys) {
                            builder.addHeader(key, headers[key]!!)
                        }
                    }
                    var okHttpRequest = builder.get().build()

                    if (headers != null && headers["Host"] != null) {
                        val newHttpUrl =
                            okHttpRequest.url.newBuilder().host(headers["Host"]!!).build()
                        okHttpRequest = okHttpRequest.newBuilder().url(newHttpUrl).build()
                    }
                    call = OkHttpManager.okHttpClient.newCall(okHttpRequest)

                    // Registered before execute() so a cancelled coroutine aborts the in-flight
                    // call; OkHttp then fails execute() with an IOException, which the catch below
                    // converts.
                    continuation.invokeOnCancellation {
                        NetUtil.logger.log(Log.WARN, TAG, "invokeOnCancellation() cancel the request.")
                        call?.cancel()
                    }

                    // execute() blocks the thread running the coroutine until the response
                    // arrives; the status code is not checked, so any body is returned.
                    val response = call!!.execute()
                    if (response != null) {
                        result = response.body!!.string()
                        continuation.resume(result)
                    }
                } catch (e: IOException) {
                    NetUtil.logger.log(Log.ERROR, TAG, "getForString() itnet-okhttp-IOException")
                    throw ShortLinkTimeoutException(-1, e.message ?: "")
                } catch (e: ShortLinkBaseException) {
                    NetUtil.logger.log(
                        Log.ERROR,
                        TAG,
                        "getForString() http result  exception is " + e.message
                    )
                    throw ShortLinkTimeoutException(-1, e.message)
                } catch (e: Exception) {
                    NetUtil.logger.log(
                        Log.ERROR,
                        TAG,
                        "getForString() http result  exception is " + e.message
                    )
                    throw e
                }
                NetUtil.logger.log(Log.DEBUG, TAG, "getForString() end !!!!!!")
            }


    }
}

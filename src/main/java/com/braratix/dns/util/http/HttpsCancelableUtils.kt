/*
 * Runs an HTTP GET through the shared OkHttpManager client as a cancellable suspend function that
 * resumes with the body text. The request comes from url and headers, and a Host header also
 * rewrites the URL host. The blocking execute runs in a coroutine launched on DnsManager's
 * coroutine context while the caller stays suspended. Cancelling the caller cancels the OkHttp
 * call, and isActive checks keep a cancelled continuation from being resumed.
 */
package com.braratix.dns.util.http

import com.braratix.dns.DnsManager
import com.zentezo.component.itnet.base.utils.LogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

class HttpsCancelableUtils {

    companion object {

        private const val TAG = "ITNET_DNS.HttpsCancelableUtils"

        suspend fun getForString(
            url: String?,
            headers: Map<String, String>?
        ): String {
            return suspendCancellableCoroutine { cont ->
                val reqBuilder: Request.Builder = Request.Builder()
                // A null url throws NullPointerException straight to the caller, before any call
                // is created.
                reqBuilder.url(url!!)
                if (headers != null) {
                    for (key in headers.keys) {
                        reqBuilder.addHeader(key!!, headers[key]!!)
                    }
                }

                var request  = reqBuilder.get().build()

                if (headers != null && headers.get("Host") != null) {
                    val url =
                        request.url.newBuilder().host(headers.get("Host")!!).build()
                    request = request.newBuilder().url(url).build()
                }
                val call = OkHttpManager.okHttpClient.newCall(request)
                // execute blocks, so it runs in its own coroutine rather than in the suspending
                // caller.
                CoroutineScope(DnsManager.coroutineContext).launch {
                    try {
                        // 当协程被取消时，我们需要把以及发起的 HTTP 请求取消掉
                        cont.invokeOnCancellation { cause ->
                            LogUtils.warn(TAG, "invokeOnCancellation() cancel the request. url=${url}")
                            call.cancel()
                        }

                       val rsp =  call.execute()
                        rsp.use {
                            // After cancellation the body is not read; use closes the response in
                            // both cases.
                            if (cont.isActive) {
                                cont.resume(rsp.body!!.string())
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure, including the IOException a cancelled call raises, reaches
                        // the caller only while it is still waiting.
                        if (cont.isActive) {
                            cont.resumeWithException(e)
                        }
                    }
                    // Reached after both success and failure, since the catch does not rethrow.
                    LogUtils.debug(TAG, "getForString(${url}) end !!!!!!")
                }
            }
        }
    }
}

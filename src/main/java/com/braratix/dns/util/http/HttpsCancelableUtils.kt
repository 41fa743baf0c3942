package com.braratix.dns.util.http

import com.braratix.dns.DnsManager
import com.zentezo.component.itnet.base.utils.LogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.u_2

class HttpsCancelableUtils {

    companion object {

        private const val TAG = "ITNET_DNS.HttpsCancelableUtils"

        suspend fun getForString(
            url: String?,
            headers: Map<String, String>?
        ): String {
            return suspendCancellableCoroutine { cont ->
                val reqBuilder: u_2.a_2 = u_2.a_2()
                reqBuilder.q(url)
                if (headers != null) {
                    for (key in headers.keys) {
                        reqBuilder.a(key!!, headers[key]!!)
                    }
                }

                var request  = reqBuilder.f().b()

                if (headers != null && headers.get("Host") != null) {
                    val url =
                        request.k().s().q(headers.get("Host")!!).h()
                    request = request.h().s(url).b()
                }
                val call = OkHttpManager.okHttpClient.newCall(request)
                CoroutineScope(DnsManager.coroutineContext).launch {
                    try {
                        // 当协程被取消时，我们需要把以及发起的 HTTP 请求取消掉
                        cont.invokeOnCancellation { cause ->
                            LogUtils.warn(TAG, "invokeOnCancellation() cancel the request. url=${url}")
                            call.cancel()
                        }

                       val rsp =  call.execute()
                        if (cont.isActive) {
                            cont.resume(rsp.a()!!.p())
                        }
                    } catch (e: Exception) {
                        if (cont.isActive) {
                            cont.resumeWithException(e)
                        }
                    }
                    LogUtils.debug(TAG, "getForString(${url}) end !!!!!!")
                }
            }
        }
    }
}

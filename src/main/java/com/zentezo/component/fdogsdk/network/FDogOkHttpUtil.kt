package com.zentezo.component.fdogsdk.network

import android.text.TextUtils
import com.zentezo.component.fdogsdk.utils.FDogLogzUtil
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Only reachable through getInstance, so every caller shares one client and one interceptor.
 */
class FDogOkHttpUtil private constructor() {
    /**
     * Stays null if building the client throws in init; post then sends nothing and never calls
     * back.
     */
    private var okHttpClient: OkHttpClient? = null

    companion object {
        const val GET = "GET"
        const val POST = "POST"
        const val CONTENT_TYPE_FORM = "application/x-www-form-urlencoded"
        const val CONTENT_TYPE_FORM_UTF8 = CONTENT_TYPE_FORM + ";charset=UTF-8"
        const val CONTENT_TYPE_JSON = "application/json"
        const val CONTENT_TYPE_JSON_UTF8 = "$CONTENT_TYPE_JSON;charset=UTF-8"
        const val CONTENT_TYPE_MULTIPART = "multipart/form-data"
        const val CONTENT_TYPE_TEXT = "text/plain"
        private const val TAG = "OkHttpUtil"
        @Volatile
        private var okHttpUtil: FDogOkHttpUtil? = null
        /**
         * Seconds, applied to connect, read and write in init.
         */
        private const val connectTimeOut = 25
        private const val readTimeOut = 25
        private const val writeTimeOut = 25

        fun getInstance(): FDogOkHttpUtil? {
            if (okHttpUtil == null) {
                synchronized(FDogOkHttpUtil::class.java) {
                    if (okHttpUtil == null) {
                        okHttpUtil = FDogOkHttpUtil()
                    }
                }
            }
            return okHttpUtil
        }


        /**
         * The service address replaces %s; the URL ends in "?" with no query, because all
         * parameters travel in the form body.
         */
        private const val URL_STATUS = "%s/client/status?"
        private const val URL_GETCONFIG = "%s/client/getconfig?"
    }

    /**
     * Unlike postStatus, this does not check for a blank service before formatting it into the
     * URL.
     */
    fun getConfig(service: String?, headers: HashMap<String, String>, callback: Callback?) {
        post(checkUrl(StringBuilder(String.format(URL_GETCONFIG, service)).toString()), headers, callback)
    }

    fun postStatus(service: String?, headers: HashMap<String, String>, callback: Callback?) {
        if (service == null || service.isBlank()) {
            FDogLogzUtil.logE("postToken error (没有设置token服务地址，token上报失败)")
            return
        }
        post(checkUrl(StringBuilder(String.format(URL_STATUS, service)).toString()), headers, callback)
    }

    init {
        try {
            val builder: OkHttpClient.Builder = TekiOkHttp.newBuilder()
                .connectTimeout(FDogOkHttpUtil.connectTimeOut.toLong(),
                    TimeUnit.SECONDS)
                .readTimeout(FDogOkHttpUtil.readTimeOut.toLong(), TimeUnit.SECONDS)
                .writeTimeout(FDogOkHttpUtil.writeTimeOut.toLong(),
                    TimeUnit.SECONDS)
                .addInterceptor(RetryIntercepter(2))
            okHttpClient = builder.build()
        } catch (e: Exception) {
            FDogLogzUtil.logE("OkHttpUtil", e)
        }
    }

    // Prefixes "http://" when no scheme is given; null becomes an empty string
    private fun checkUrl(url: String?): String {
        return if (url == null || url.startsWith("http")) url ?: "" else ("http://$url")
    }

    /**
     * Retries a request while its response is missing or not 2xx, up to the configured count,
     * inside the OkHttp chain.
     */
    class RetryIntercepter(max: Int) : Interceptor {

        companion object {
            /**
             * Shared by every interceptor and wrapper instance, so the last constructor or
             * RetryWrapper to run sets the limit for all of them.
             */
            private var maxRetry = 2
            private const val TAG = "RetryInterceptor"
        }

        init {
            maxRetry = max
        }

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // With maxRetry 2 and a server that keeps answering 500, the first call plus retries
            // at retryNum 1 and 2 gives three attempts; then 2 < 2 is false and the loop stops.
            return try {
                val retryWrapper: RetryWrapper = proceed(chain)
                while (retryWrapper.isNeedReTry) {
                    retryWrapper.retryNum = retryWrapper.retryNum + 1
                    FDogLogzUtil.logE(
                        TAG,
                        "url= %s",
                        retryWrapper.request.url.toString() + " retryNum= " + retryWrapper.retryNum
                    )
                    proceed(chain, retryWrapper.request, retryWrapper)
                }
                // If every attempt ended in a swallowed socket error, one more unguarded call is
                // made, and its exception surfaces wrapped as IOException.
                retryWrapper.response ?: chain.proceed(chain.request())
            } catch (e: Exception) {
                // Every exception, including an IOException, is wrapped again so the interceptor
                // only throws IOException.
                throw IOException(e)
            }
        }

        @Throws(IOException::class)
        private fun proceed(chain: Interceptor.Chain): RetryWrapper {
            val request = chain.request()
            val retryWrapper = RetryWrapper(request, maxRetry)
            proceed(chain, request, retryWrapper)
            return retryWrapper
        }

        @Throws(IOException::class)
        private fun proceed(chain: Interceptor.Chain, request: Request, retryWrapper: RetryWrapper) {
            try {
                // A previous unsuccessful response is closed first, so a swallowed socket error
                // leaves response null and isNeedReTry stays true.
                retryWrapper.response?.close()
                retryWrapper.response = null
                retryWrapper.response = chain.proceed(request)
            } catch (e: SocketException) {
                FDogLogzUtil.logW(TAG, e)
            } catch (e: SocketTimeoutException) {
                FDogLogzUtil.logW(TAG, e)
            }
        }

        /**
         * Holds the state for one request's retries: the latest response and how many retries have
         * run.
         */
        class RetryWrapper(var request: Request, private var max: Int) {
            @Volatile
            var retryNum = 0
            var response: Response? = null
                get() = field

            init {
                maxRetry = max
            }

            /**
             * A missing response counts as unsuccessful, which is what triggers a retry after a
             * swallowed socket error.
             */
            private val isSuccessful: Boolean
                get() {
                    return if (response != null) {
                        response!!.isSuccessful
                    } else {
                        false
                    }
                }

            val isNeedReTry: Boolean
                get() {
                    return !isSuccessful && retryNum < maxRetry
                }

            fun request(): Request {
                return request
            }

            fun response(): Response? {
                return response
            }

        }
    }

    /**
     * Enqueues an asynchronous GET. When no callback is given, one that only logs the result is
     * used instead.
     */
    private fun get(fcmService: String?, callback: Callback?) {
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so the URL is non-empty past
            // this point.
            if (TextUtils.isEmpty(fcmService)) {
                FDogLogzUtil.logE("get error fcmService is Empty")
                return
            }
            val request =
                    Request.Builder().url(fcmService ?: "").get().build()
            if (null == callback){
                okHttpClient!!.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        FDogLogzUtil.logE(e.message + "call=" + call.request())
                    }

                    @Throws(IOException::class)
                    override fun onResponse(
                        call: Call,
                        response: Response
                    ) {
                        FDogLogzUtil.logI("" + response.toString())
                    }
                })
            }else{
                okHttpClient!!.newCall(request).enqueue(callback)
            }

        } catch (e: java.lang.Exception) {
            FDogLogzUtil.logE(e)
        }
    }

    /**
     * Enqueues the request asynchronously. Exceptions thrown while building the request are only
     * logged, so the callback is not invoked for them.
     */
    private fun post(
        url: String,
        headers: HashMap<String, String>,
        callback: Callback?
    ) {
        try {

            // Each entry in headers is sent twice, once as a UTF-8 form field and once as an HTTP
            // header through toHeaders.
            val builder = FormBody.Builder(FDogOkHttpUtil.CONTENT_TYPE_FORM.toMediaType()?.charset(
                Charset.forName("UTF-8")
            ))
            headers?.let {
                for ((key, value) in headers) {
                    builder.add(key, value)
                }
            }
            val formBody = builder.build()
            val request =
                Request.Builder().url(url).method(FDogOkHttpUtil.POST, formBody).headers(
                    headers.toHeaders()
                )
                    .build()
            okHttpClient?.newCall(request)?.let{
                it.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        callback?.onFailure(call, e)
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        // Only exactly 200 counts as success. For example, a 204 is closed and
                        // reported as IOException("errcode:204"); a 500 gets here after the
                        // interceptor's retries.
                        if (response.code != 200) {
                            response.close()
                            callback?.onFailure(call, IOException("errcode:" + response.code))
                        } else {
                            // The response is handed over open; the callback is responsible for
                            // reading and closing it.
                            callback?.onResponse(call, response)
                        }
                    }
                })
            }
        } catch (e: java.lang.Exception) {
            FDogLogzUtil.logE(e)
        }
    }
}

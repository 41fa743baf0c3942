/*
 * Sends push SDK reports over HTTP through one shared OkHttp client: device tokens as form posts,
 * message clicks as GET requests with query strings, and FCM batch receipts as JSON posts handed
 * back as an unsent Call. The client is built lazily inside a lazily created singleton, with
 * 25-second connect, write and read timeouts and a RetryInterceptor that repeats failed attempts.
 * The asynchronous paths report any status other than 200 through onFailure and close the response
 * after the caller's callback returns. Each method pairs MethodTracer.onMethodEnter with
 * onMethodExit on every return path, including early returns.
 */
package com.zentezo.component.push.lzpushsdk.network

import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * <p>OkHttp工具类</p>
 *
 */
class OkHttpUtil private constructor() {
  companion object {
    private const val TAG = "OkHttpUtil"

    private const val writeTimeOut: Int = 25
    private const val readTimeOut: Int = 25
    private const val connectTimeOut: Int = 25
    private const val URL_CLICK = "%s/push/click/%s/%s?"
    private const val URL_TOKEN = "%s/uploadToken"

    const val POST = "POST"

    const val CONTENT_TYPE_FORM = "application/x-www-form-urlencoded"

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads of instance still create a
     * single OkHttpUtil.
     */
    private val okHttpUtilLazy: OkHttpUtil by lazy {
      MethodTracer.onMethodEnter(64052)
      val result = OkHttpUtil()
      MethodTracer.onMethodExit(64052)
      result
    }

    private val okHttpUtil: OkHttpUtil
      get() {
        MethodTracer.onMethodEnter(64054)
        val result = okHttpUtilLazy
        MethodTracer.onMethodExit(64054)
        return result
      }

    val instance: OkHttpUtil
      get() {
        MethodTracer.onMethodEnter(64055)
        val result = okHttpUtil
        MethodTracer.onMethodExit(64055)
        return result
      }
  }
  /**
   * Repeats a request while the response is not 2xx or a socket error left no response at all.
   */
  class RetryInterceptor : Interceptor {
    // 0 不重试 1 1次重试 2 两次重试...
    companion object {
      private const val TAG = "RetryInterceptor"
      /**
       * maxRetry lives in the companion, so every RetryInterceptor and RetryWrapper reads and
       * writes one shared value, and the most recent constructor call sets it for all of them.
       */
      private var maxRetry = 2
      //重试次数
    }

    constructor(max: Int) {
      maxRetry = max
    }

    @Throws(IOException::class)
    private fun proceed(chain: Interceptor.Chain): RetryWrapper {
      MethodTracer.onMethodEnter(64060)
      val request = chain.request()

      // try the request
      val retryWrapper = RetryWrapper(request, maxRetry)
      // The first attempt; if it ends in a socket error the wrapper's response stays null.
      proceed(chain, request, retryWrapper)
      val proceed = retryWrapper
      MethodTracer.onMethodExit(64060)
      return proceed
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
      MethodTracer.onMethodEnter(64059)
      try {
        var proceed = proceed(chain)

        // With maxRetry 3 and a server that always answers 500, attempts run at retryNum 0, 1, 2
        // and 3, then 3 < 3 ends the loop and the last 500 response is returned. Any non-2xx code,
        // 4xx included, is retried.
        while (proceed.isNeedRetry()) {
          try {
            // The previous response is closed before the next attempt so its connection is
            // released; errors while closing are ignored.
            proceed.response()?.close()
          }catch (e:Exception){

          }
          proceed.response = null
          proceed.retryNum++
          PushLogzUtil.logE(TAG, "url= %s", "${proceed.request.url} retryNum= ${proceed.retryNum}")
          proceed(chain, proceed.request, proceed)
        }

        // If the last attempt ended in a caught socket error, the response is null and one last
        // plain attempt is made. Its exceptions are not caught by the retry logic.
        val result = proceed.response ?: chain.proceed(chain.request())
        MethodTracer.onMethodExit(64059)
        return result
      } catch (e: Exception) {
        // The exit is recorded before rethrowing so the tracer sees a matching exit on the failure
        // path too.
        MethodTracer.onMethodExit(64059)
        throw IOException(e)
      }
    }

    @Throws(IOException::class)
    private fun proceed(chain: Interceptor.Chain, request: Request, retryWrapper: RetryWrapper) {
      MethodTracer.onMethodEnter(64061)
      // SocketTimeoutException is not a subclass of SocketException, so both are caught; each
      // leaves response null, which isNeedRetry treats as a failure. Other exceptions propagate to
      // intercept.
      try {
        retryWrapper.response = chain.proceed(request)
      } catch (e: SocketException) {
        PushLogzUtil.logW(TAG, e)
      } catch (e: SocketTimeoutException) {
        PushLogzUtil.logW(TAG, e)
      }
      MethodTracer.onMethodExit(64061)
    }

    class RetryWrapper {
      var request: Request
      var response: Response? = null
      @Volatile
      var retryNum = 0//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）

      constructor(request: Request, max: Int) {
        this.request = request
        // Writes the shared companion maxRetry, not a field of the wrapper, so the value passed
        // here governs all later isNeedRetry checks.
        maxRetry = max
      }

      private fun isSuccessful(): Boolean {
        MethodTracer.onMethodEnter(64057)
        // OkHttp's isSuccessful covers codes 200 to 299; a null response yields false.
        val result = response?.isSuccessful ?: false
        MethodTracer.onMethodExit(64057)
        return result
      }

      fun isNeedRetry(): Boolean {
        MethodTracer.onMethodEnter(64058)
        // A null response (the last attempt threw a socket error) counts as unsuccessful. With
        // maxRetry 3, up to 4 attempts are made (retryNum 0..3).
        val result = !isSuccessful() && retryNum < maxRetry
        MethodTracer.onMethodExit(64058)
        return result
      }

      fun request(): Request {
        return request
      }

      fun response(): Response? {
        return response
      }
    }
  }

  private val okHttpClientLazy: OkHttpClient by lazy {
    MethodTracer.onMethodEnter(64062)
    // RetryInterceptor(3) is added as an application interceptor, so one call can make up to four
    // attempts, or five when the fourth ends in a socket error.
    val result = TekiOkHttp.newBuilder().connectTimeout(25, TimeUnit.SECONDS).writeTimeout(25, TimeUnit.SECONDS).readTimeout(25, TimeUnit.SECONDS).apply {
//断点重连
      addInterceptor(RetryInterceptor(3))
    }.build()
    MethodTracer.onMethodExit(64062)
    result
  }

  private val okHttpClient: OkHttpClient
    get() {
      MethodTracer.onMethodEnter(64068)
      val result = okHttpClientLazy
      MethodTracer.onMethodExit(64068)
      return result
    }

  private fun checkUrl(url: String): String {
    MethodTracer.onMethodEnter(64070)
    val result = if (url.startsWith("http")) {
      url
    } else {
      "http://$url"
    }
    MethodTracer.onMethodExit(64070)
    return result
  }

  private fun closeResponse(response: Response) {
    MethodTracer.onMethodEnter(64074)
    try {
      // Close failures are only logged, never rethrown into the callback path.
      response.close()
    }catch (e:Exception){
      PushLogzUtil.logE(e)
    }
    MethodTracer.onMethodExit(64074)
  }

  private fun post(
    url: String,
    header: HashMap<String, String?>,
    callback: Callback?
  ) {
    MethodTracer.onMethodEnter(64069)
    try {
      // The header map supplies both the form fields and the request headers. The media type has
      // no charset parameter, so charset() returns the UTF-8 default used for form encoding.
      val formBuilder = FormBody.Builder(
          CONTENT_TYPE_FORM.toMediaTypeOrNull()?.charset(Charsets.UTF_8))
      for (entry in header.entries) {
        // A null value throws here inside the try, as do header names or values that toHeaders
        // rejects; the exception is only logged, nothing is sent and the callback is never called.
        formBuilder.add(entry.key, entry.value!!)
      }
      val requestBody = formBuilder.build()
      val request = Request.Builder()
          .url(url)
          .method(Companion.POST, requestBody)
          .headers(header.mapValues { it.value!! }.toHeaders())
          .build()
      // enqueue runs the call on OkHttp's dispatcher threads, so the callback methods are invoked
      // off the calling thread.
      okHttpClient?.newCall(request)?.let { call ->
        call.enqueue(object : Callback {
          override fun onFailure(call: Call, e: IOException) {
            MethodTracer.onMethodEnter(64064)
            callback?.onFailure(
                call,
                e)
            MethodTracer.onMethodExit(64064)
          }

          override fun onResponse(call: Call, response: Response) {
            MethodTracer.onMethodEnter(64065)
            // Only 200 counts as success; a 204, for example, reaches the caller as onFailure with
            // the message "errcode:204".
            if (response.code != 200) {
              callback?.onFailure(
                  call,
                  IOException("errcode:${response.code}"))
            } else {
              callback?.onResponse(call,
                  response)
            }
            // The response is closed as soon as the callback returns, so callers must read the
            // body inside onResponse.
            this@OkHttpUtil.closeResponse(response)
            MethodTracer.onMethodExit(64065)
          }
        })
      }
    } catch (e: Exception) {
      PushLogzUtil.logE(e)
    }
    MethodTracer.onMethodExit(64069)
  }

  /**
   * fcm批量回执上报
   *
   * @param fcmService pushurl
   */
  fun postFcmCallBack(
    fcmService: String,
    appId: String,
    body: String
  ): Call? {
    MethodTracer.onMethodEnter(64072)
    // Blank or unparseable addresses return null without building any request.
    if (fcmService.isBlank()) {
      PushLogzUtil.logE("google get error (没有设置google服务地址，google回执上报失败)")
      MethodTracer.onMethodExit(64072)
      return null
    }
    val httpUrl = checkUrl(fcmService).toHttpUrlOrNull()
    if (httpUrl == null) {
      PushLogzUtil.logE("google get error (google服务地址不合法，google回执上报失败)")
      MethodTracer.onMethodExit(64072)
      return null
    }
    val newUrl =
      httpUrl.newBuilder().addPathSegments("push/batchcallback/fcm/")
          .addPathSegment(appId).build()
    PushLogzUtil.logI(TAG , "postFcmCallBack url = $newUrl, body = $body")
    val request = Request.Builder().url(newUrl).post(RequestBody.create("application/json".toMediaTypeOrNull(), body)).build()
    // The Call is returned unexecuted; the caller must execute or enqueue it and close the
    // response.
    val call = okHttpClient.newCall(request)
    MethodTracer.onMethodExit(64072)
    return call
  }

  /**
   * 上报点击UA统计服务地址
   *
   * @param service pushurl
   * @param channelName 通道
   * @param appId appId
   * @param groupId groupId
   * @param token token
   * @param deviceId deviceId
   * @param userId userId
   */
  fun postMsgClick(
    service: String?,
    channelName: String?,
    appId: String?,
    groupId: String?,
    token: String?,
    deviceId: String?,
    userId: String?,
    callback: Callback?
  ) {
    MethodTracer.onMethodEnter(64073)
    try {
      if (service.isNullOrBlank()) {
        PushLogzUtil.logE("postMsgClick error (没有设置点击回执上报服务地址，点击回执上报失败)")
        MethodTracer.onMethodExit(64073)
        return
      }
      val url = java.lang.String.format(URL_CLICK, checkUrl(service), channelName, appId)
      val builder = StringBuilder(url)
      if (groupId.isNullOrBlank()) {
        builder.append("groupId=none&")
      } else {
        builder.append("groupId=$groupId&")
      }

      token?.let {
        if (it.isNotBlank()) {
          builder.append("token=$it&")
        }
      }
      // deviceId and userId are appended even when null, giving the text null, and none of the
      // query values are URL-encoded.
      builder.append("deviceId=$deviceId&")
        .append("userId=$userId")
      // A string that does not parse as an http or https URL makes url() throw
      // IllegalArgumentException, which the outer catch logs, and the callback is not called.
      val request = Request.Builder()
          .url(builder.toString())
          .get()
          .build()
      okHttpClient.newCall(request)
          ?.let { call ->
            call.enqueue(object : Callback {
              override fun onFailure(call: Call, e: IOException) {
                MethodTracer.onMethodEnter(64066)
                callback?.onFailure(
                    call,
                    e)
                MethodTracer.onMethodExit(64066)
              }

              override fun onResponse(call: Call, response: Response) {
                MethodTracer.onMethodEnter(64067)
                // Same status mapping and closing as in post: only a 200 response reaches
                // onResponse.
                if (response.code != 200) {
                  callback?.onFailure(
                      call,
                      IOException("errcode:${response.code}"))
                } else {
                  callback?.onResponse(call,
                      response)
                }
                this@OkHttpUtil.closeResponse(response)
                MethodTracer.onMethodExit(64067)
              }
            })
          }
    } catch (e: Exception) {
      PushLogzUtil.logE(TAG, e)
    }
    MethodTracer.onMethodExit(64073)
  }

  /**
   * 上报token服务地址
   *
   * @param service pushurl
   * @param headers 头部信息
   */
  fun postToken(
    service: String?, headers: HashMap<String, String?>,callback: Callback?
  ) {
    MethodTracer.onMethodEnter(64071)
    if (service.isNullOrBlank()) {
      PushLogzUtil.logE("postToken error (没有设置token服务地址，token上报失败)")
      MethodTracer.onMethodExit(64071)
      return
    }
    val urlService = String.format(URL_TOKEN, checkUrl(service))
    post(
        urlService,
        headers,callback)
    MethodTracer.onMethodExit(64071)
  }
}

/*
 * Places a recharge pre-order over HTTP and turns the server's JSON reply into a PreventOrder.
 * Both preOrder variants build the same POST through getPreOrderRequest and parse the reply with
 * parseResponseOrThrow. One enqueues the call and reports to a PreOrderListener. The other
 * suspends on the IO dispatcher, returns an HttpResult and posts an outcome event through
 * PayRdsUtil. Network, parsing and server-rejection errors are reported as failures rather than
 * thrown to the caller.
 */
package com.zentezo.component.paylauncher.request

import com.zentezo.component.paylauncher.bean.PreventOrder
import com.zentezo.component.paylauncher.request.OkHttpClientProvider.awaitResponse
import com.zentezo.component.paylauncher.request.result.HttpResult
import com.zentezo.component.paylauncher.request.result.UnexpectedResponseException
import com.zentezo.component.paylauncher.request.result.UnknownException
import com.zentezo.component.paylauncher.util.JsonUtil
import com.zentezo.component.paylauncher.util.PayLauncherLog
import com.zentezo.component.paylauncher.util.PayRdsUtil

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class PreOrderRequest {
  /**
   * Builds a POST to RechargeVal.URL plus /recharge/rechargeOrder with a UTF-8 JSON body from
   * RawBodyFactory; code is written into the body as its channel field, while token goes only in
   * the token header and never into the body.
   */
  private fun getPreOrderRequest(
    code: String,
    goodsId: String,
    quantity: Int,
    param: String,
    token: String,
    planId: String?,
    payAppId: String,
    dataPoint: String,
    deviceId: String,
    source: String,
    extra: String
  ): Request {
    PayLauncherLog.i("preOrder", RechargeVal.URL + "/recharge/rechargeOrder")
    return Request.Builder()
      .url(RechargeVal.URL + "/recharge/rechargeOrder")
      .method(
        "POST", RequestBody.create(
          "application/json;charset=UTF-8".toMediaTypeOrNull(), RawBodyFactory.getPreOrderRawBody(
            code, goodsId, quantity, param, planId, payAppId, dataPoint, deviceId,
            source, extra
          )
        )
      ).addHeader("token", token)
      .build()
  }

  private fun parseResponseOrThrow(response: Response): PreventOrder {
    // The body can be read only once, so its text is kept in rawOrder for the log, the result and
    // the error; a missing body becomes an empty string, which makes JSONObject throw.
    val rawOrder = response.body?.string().orEmpty()
    val result = JSONObject(rawOrder)
    PayLauncherLog.d(TAG, "PreOrderResult $result")
    // The data field is decoded by Gson only when JsonUtil.rCodeCheck accepts the reply, and
    // getString throws if data is absent; the HTTP status is not checked here, so the JSON content
    // alone decides success.
    return if (JsonUtil.rCodeCheck(result)) {
      val preventOrder: PreventOrder = JsonUtil.gson.fromJson(
        result.getString("data"),
        PreventOrder::class.java
      )
      preventOrder.originalResponse = rawOrder
      preventOrder
    } else {
      // A rejected reply throws with the HTTP status, the server's rCode and message, and the raw
      // text, which the suspend preOrder reads back for its event.
      throw UnexpectedResponseException(
        response.code,
        JsonUtil.getRcode(result),
        JsonUtil.getErrorMessage(result),
        rawOrder
      )
    }
  }

  fun preOrder(
    code: String,
    goodsId: String,
    quantity: Int,
    param: String,
    token: String,
    planId: String?,
    listener: PreOrderListener?,
    payAppId: String,
    dataPoint: String,
    deviceId: String,
    source: String,
    extra: String
  ) {
    // With no listener the request is never built or sent.
    if (listener == null) {
      return
    }
    val preOrderRequest = getPreOrderRequest(
      code,
      goodsId,
      quantity,
      param,
      token,
      planId,
      payAppId,
      dataPoint,
      deviceId,
      source,
      extra
    )
    // The call runs on OkHttp's own threads, so both callbacks reach the listener off the caller's
    // thread.
    OkHttpClientProvider.get()
      .newCall(preOrderRequest)
      .enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
          PayLauncherLog.e(TAG, "preorder fail", e)
          listener.onPreOrderFail()
        }

        // Any exception from parsing, whether malformed JSON, a missing data field or a rejected
        // rCode, ends in onPreOrderFail, which carries no details.
        override fun onResponse(call: Call, response: Response) {
          try {
            PayLauncherLog.e(TAG, "preorder success")
            listener.onPreOrderSuccess(parseResponseOrThrow(response))
          } catch (e: Exception) {
            PayLauncherLog.e("preOrder", "error when preOrder", e)
            listener.onPreOrderFail()
          }
        }
      })
  }

  suspend fun preOrder(
    code: String,
    goodsId: String,
    quantity: Int,
    param: String,
    token: String,
    planId: String?,
    payAppId: String,
    dataPoint: String,
    deviceId: String,
    source: String,
    extra: String
  ): HttpResult<PreventOrder> {
    return withContext(Dispatchers.IO) {
      runCatching {
        PayLauncherLog.i("main", "perOrderThread: ${Thread.currentThread().id}")
        val preOrderRequest = getPreOrderRequest(
          code, goodsId, quantity, param, token, planId, payAppId, dataPoint, deviceId, source,
          extra
        )
        OkHttpClientProvider.get().newCall(preOrderRequest)
          .awaitResponse()
          .let { parseResponseOrThrow(it) }
      }.onSuccess {
        PayLauncherLog.i(TAG, "preorder success")
        // goodsId is reported as a Long when it parses and as -1 otherwise: "1024" gives 1024,
        // "abc" gives -1; the third argument is 0 on success.
        PayRdsUtil.postPreOrderEvent(goodsId.toLongOrNull() ?: -1L, code, 0, "")
        return@withContext HttpResult.Success(it)
      }.onFailure { t ->
        PayLauncherLog.e(TAG, "preorder fail", t)
        // A server rejection reports its rCode, or -1 when absent, and its msg; any other error
        // reports -1 and the throwable's message, and a throwable without a message reports its
        // simple class name.
        if (t is UnexpectedResponseException) {
          PayRdsUtil.postPreOrderEvent(goodsId.toLongOrNull() ?: -1L, code,
            t.rCode ?: -1, t.msg?:t::class.java.simpleName)
        } else {
          PayRdsUtil.postPreOrderEvent(goodsId.toLongOrNull() ?: -1L, code, -1, t.message?:t::class.java.simpleName)
        }
        return@withContext HttpResult.Error(t)
      }
      // Both branches above return from withContext, so this value only gives the block a result
      // of the declared type.
      HttpResult.Error(UnknownException())
    }
  }

  /**
   * Callback contract for the non-suspend preOrder; a failure is signalled without a reason.
   */
  interface PreOrderListener {
    fun onPreOrderSuccess(order: PreventOrder?)
    fun onPreOrderFail()
  }

  companion object {
    private const val TAG = "PreOrderRequest"
  }
}

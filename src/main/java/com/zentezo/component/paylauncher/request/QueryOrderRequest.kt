/*
 * Queries the recharge server for an order's state and maps the reply to a QueryOrderResponse.
 * queryOrder posts a JSON body from RawBodyFactory with the token header, parses the reply as a
 * JSONObject, and reads data.status only when the rCode equals Rcode.SUCCESS. Status and Rcode
 * hold the numeric codes that callers compare against, and any exception is returned as
 * HttpResult.Error.
 */
package com.zentezo.component.paylauncher.request

import androidx.annotation.Keep

import com.zentezo.component.paylauncher.request.OkHttpClientProvider.awaitResponse
import com.zentezo.component.paylauncher.request.result.HttpResult
import com.zentezo.component.paylauncher.util.JsonUtil
import com.zentezo.component.paylauncher.util.PayLauncherLog

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

object QueryOrderRequest {
    private const val TAG = "QueryOrderRequest"

    @Keep
    data class QueryOrderResponse(
        val rCode: Int?,
        val status: Int? = null,
        // 原始 response 数据
        @Transient
        val originalResponse: String? = null
    )

    object Status {
        const val STATUS_DELETED = 4
        const val STATUS_EXPIRED = 3
        const val STATUS_RECHARGE_SUCCESS = 2
        const val STATUS_RECHARGING = 1
    }

    object Rcode {
        const val APPID_NOT_EXIST = 1
        const val ILLEGAL_PARAM = 2
        const val ORDER_NOT_EXIST = 3
        const val SUCCESS = 0
    }

    suspend fun queryOrder(token: String, appId: String, orderId: String): HttpResult<QueryOrderResponse> {
        return runCatching {
            val request = getQueryOrderRequest(token, appId, orderId)
            val call = OkHttpClientProvider.get().newCall(request)
            val response = call.awaitResponse()
            val s = response.body?.string() ?: ""
            // An empty or non-JSON body makes JSONObject throw, and that ends as HttpResult.Error
            // rather than as a response with null fields.
            val jsonObject = JSONObject(s)
            PayLauncherLog.d(TAG, "queryOrder $jsonObject")
            val rCode = JsonUtil.getRcode(jsonObject)
            // 根据 rCode 判断是否成功
            val status = if (rCode == Rcode.SUCCESS) {
                // When the rCode is a success, a missing data object or status key throws a
                // JSONException, which also ends as HttpResult.Error. For example, rCode 3
                // (ORDER_NOT_EXIST) skips this read and yields a null status instead.
                jsonObject.getJSONObject("data").getInt("status")
            } else {
                null
            }
            QueryOrderResponse(rCode, status, s)
        }.fold(
            onSuccess = { bean -> HttpResult.Success(data = bean) },
            onFailure = { HttpResult.Error(throwable = it) }
        )
    }

    private fun getQueryOrderRequest(
        token: String,
        appId: String,
        orderId: String
    ): Request {
        PayLauncherLog.d(TAG, "appId $appId, orderId $orderId")
        return Request
            .Builder()
            .url("${RechargeVal.URL}/recharge/getOrderInfo")
            .method(
                "POST",
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    RawBodyFactory.getRawOrderBody(appId, orderId)
                )
            )
            .addHeader("token", token)
            .build()
    }
}

/*
 * Sends a Google in-app purchase receipt to the recharge server for confirmation and returns the
 * parsed reply. receiptGoogleIap builds a JSON POST with getReceiptGoogleIap, whose body comes
 * from RawBodyFactory and whose token header carries the caller's token. It awaits the call on the
 * shared OkHttp client and parses the body with Gson. Any exception from building, sending or
 * parsing is caught and returned as HttpResult.Error rather than thrown.
 */
package com.zentezo.component.paylauncher.request

import com.zentezo.component.paylauncher.bean.IapReceiptResponse
import com.zentezo.component.paylauncher.request.OkHttpClientProvider.awaitResponse
import com.zentezo.component.paylauncher.request.result.HttpResult
import com.zentezo.component.paylauncher.util.JsonUtil
import com.zentezo.component.paylauncher.util.PayLauncherLog

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

internal object IapReceiptConfirmRequest {

    private const val TAG = "IapReceiptConfirmRequest"

    suspend fun receiptGoogleIap(
        token: String,
        appId: String,
        purchaseJson: String,
        tradeOrderId: String?,
        transactionId: String?
    ):HttpResult<IapReceiptResponse> {
        return runCatching {
            PayLauncherLog.d(TAG, "start request, url = $url")
            val request = getReceiptGoogleIap(token, appId, purchaseJson, tradeOrderId, transactionId)
            val call = OkHttpClientProvider.get().newCall(request)
            val response = call.awaitResponse()
            // A response with no body is read as an empty string instead of failing here, and
            // parses to an empty bean rather than null data.
            val s = response.body?.string() ?: ""
            PayLauncherLog.i(TAG, "received response: $s")
            // Gson returns null for an empty or whitespace-only string, so the elvis fallback
            // supplies a default bean. The body is parsed the same way whatever the HTTP status
            // code is.
            JsonUtil.gson.fromJson(s, IapReceiptResponse::class.java) ?: IapReceiptResponse()
        }.fold(
            onSuccess = { bean -> HttpResult.Success(data = bean) },
            onFailure = { HttpResult.Error(throwable = it) }
        )
    }

    private fun getReceiptGoogleIap(
        token: String,
        appId: String,
        purchaseJson: String,
        tradeOrderId: String?,
        transactionId: String?
    ): Request {
        return Request
            .Builder()
            .url(url)
            .method(
                "POST",
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    RawBodyFactory.getGoogleIapRawBody(appId, purchaseJson, tradeOrderId, transactionId)
                )

            )
            .addHeader("token", token)
            .build()
    }

    /**
     * This is a getter, so RechargeVal.URL is read on each access rather than captured once when
     * the object is initialised.
     */
    val url: String get() = RechargeVal.URL + "/recharge/iapReceiptConfirmV1"
}

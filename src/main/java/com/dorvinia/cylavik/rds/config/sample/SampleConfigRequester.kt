/*
 * Fetches the RDS sample config for a device and app and delivers it through a callback. In the
 * main process, request posts a JSON body to the configured host; on success it passes the
 * response's data to the callback and then caches that data as JSON in shared preferences. Other
 * processes read that cache first and go to the network only when it is empty and retries remain.
 * A failed call sleeps five seconds and re-enters request with one retry fewer, and at zero
 * retries it falls back to the cache. Network calls and sleeps block the calling thread.
 */
package com.dorvinia.cylavik.rds.config.sample

import android.content.Context
import com.zentezo.component.basetool.common.ProcessUtil
import com.dorvinia.cylavik.rds.config.okHttpClient
import com.dorvinia.cylavik.rds.config.sample.data.GetSampleConfigResp
import com.dorvinia.cylavik.rds.delegate.RDSAgentDelegate
import com.dorvinia.cylavik.rds.util.d
import com.dorvinia.cylavik.rds.util.e
import com.dorvinia.cylavik.rds.util.gson
import com.dorvinia.cylavik.rds.util.toJson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

class SampleConfigRequester {

    /**
     * Builds a flat JSON object from the four identifiers, logs it, and returns its UTF-8 bytes.
     */
    private fun getRequestBody(deviceId: String, appKey: String, vercode: String, appId: String): ByteArray {
        val requestBody = JSONObject()
        val reqBody = requestBody.also {
            it.put("deviceId", deviceId)
            it.put("appKey", appKey)
            it.put("vercode", vercode)
            it.put("appId", appId)
        }.toString()
        d(TAG, "sample config [req] body: $reqBody")
        return reqBody.toByteArray()
    }

    private fun getRequest(deviceId: String, appKey: String, vercode: String, appId: String): Request {
        val builder = Request.Builder()
        // The URL is rebuilt from the delegate's env host on every attempt.
        builder.url(RDSAgentDelegate.getInstance().rdsEnvConfig.host + "/rds/get_sample_config")
        builder.method("POST", RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                getRequestBody(deviceId, appKey, vercode, appId)
        ))
        return builder.build()
    }

    private fun getFromCache(
            context: Context, deviceId: String, appKey: String, vercode: String, appId: String,
            onResult: (GetSampleConfigResp.RdsSampleConfig?) -> Unit, retryTimes: Int
    ) {
        // Same file and key that getFromApi writes; a missing key reads as the empty string.
        val cached = context.getSharedPreferences("RDS_v2", Context.MODE_PRIVATE)
                .getString("RDS_SAMPLE_CONFIG", "")
        // nothing cached yet: fall back to the api while retries remain
        if (cached.isNullOrEmpty() && retryTimes > 0) {
            getFromApi(context, deviceId, appKey, vercode, appId, onResult, retryTimes)
        } else {
            onResult(
                    if (cached == "") {
                        null
                    } else {
                        cached?.takeIf {
                            it.isNotEmpty()
                        }?.runCatching {
                            // Malformed cached JSON yields null instead of throwing.
                            gson.fromJson(this, GetSampleConfigResp.RdsSampleConfig::class.java)
                        }?.getOrNull()
                    }
            )
        }
    }

    private fun getFromApi(
            context: Context, deviceId: String, appKey: String, vercode: String, appId: String,
            onResult: (GetSampleConfigResp.RdsSampleConfig?) -> Unit, retryTimes: Int
    ) {
        runCatching {
            // execute() blocks until the response arrives. Only network exceptions reach
            // onFailure; an empty body or one Gson cannot parse becomes a null response and is
            // handled as a success.
            okHttpClient.newCall(getRequest(deviceId, appKey, vercode, appId)).execute()
                    .body
                    ?.string()
                    .orEmpty()
                    .also {
                        d(TAG, "sample config response body is $it")
                    }
                    .takeIf {
                        it.isNotEmpty()
                    }
                    ?.runCatching {
                        gson.fromJson(this, GetSampleConfigResp::class.java)
                    }
                    ?.getOrNull()
        }.onSuccess { resp ->
            d(TAG, "sample config [resp]: $resp")
            // A null response or null data delivers null and leaves the existing cache untouched.
            // The callback runs before the cache write.
            resp?.data.also { config ->
                onResult(config)
                context.getSharedPreferences("RDS_v2", Context.MODE_PRIVATE)
                        .also { sp ->
                            config?.also { it ->
                                sp.edit()
                                        .putString("RDS_SAMPLE_CONFIG", it.toJson())
                                        .apply()
                            }
                        }
            }
        }.onFailure { error ->
            e(TAG, "failed request sample config", error)

            // With the default of 3: attempts at 3, 2, 1 and 0 all failing give four calls and
            // about fifteen seconds of sleep. The final getFromCache(0) then delivers the cached
            // config or null.
            if (retryTimes > 0) {
                Thread.sleep(5000)
                request(context, deviceId, appKey, vercode, appId, retryTimes - 1, onResult)
            } else {
                getFromCache(context, deviceId, appKey, vercode, appId, onResult, retryTimes)
            }
        }
    }

    /**
     * Also re-entered by getFromApi on retry, so the main-process check is repeated on each
     * attempt.
     */
    fun request(
            context: Context, deviceId: String, appKey: String, vercode: String, appId: String,
            retryTimes: Int = 3, onResult: (GetSampleConfigResp.RdsSampleConfig?) -> Unit
    ) {
        if (ProcessUtil.isInMainProcess(context)) {
            getFromApi(context, deviceId, appKey, vercode, appId, onResult, retryTimes)
        } else {
            getFromCache(context, deviceId, appKey, vercode, appId, onResult, retryTimes)
        }
    }

    companion object {
        private const val TAG = "SampleConfigRequester"
    }
}

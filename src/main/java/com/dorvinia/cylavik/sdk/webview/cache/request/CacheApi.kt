package com.dorvinia.cylavik.sdk.webview.cache.request

import com.dorvinia.cylavik.sdk.webview.utils.GsonProvider
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Fetches the cache configuration (resources to download, commands to delete) from the url the
 * cache was given.
 */
internal class CacheApi {

    var url: String = ""

    /**
     * onSuccess gets the response's rcode and data; onFailure gets the HTTP status (0 when no
     * response came), the response's rcode or status (-1 when there is none) and a message.
     */
    fun requestCacheConfig(
        client: OkHttpClient,
        onSuccess: (rcode: Int, data: ResponseCacheInfoBean.CacheInfoData) -> Unit,
        onFailure: (statusCode: Int, err: Int, msg: String?) -> Unit
    ) {
        val request = try {
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            onFailure(0, -1, e.message)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onFailure(0, -1, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body?.string()
                    if (!it.isSuccessful || body.isNullOrEmpty()) {
                        onFailure(it.code, -1, it.message)
                        return
                    }
                    val bean = try {
                        GsonProvider.gson.fromJson(body, ResponseCacheInfoBean::class.java)
                    } catch (e: Exception) {
                        onFailure(it.code, -1, e.message)
                        return
                    }
                    val rcode = bean?.rcode
                    val data = bean?.data
                    if (rcode == null || data == null) {
                        onFailure(it.code, rcode ?: bean?.status ?: -1, bean?.msg ?: bean?.error)
                        return
                    }
                    onSuccess(rcode, data)
                }
            }
        })
    }
}

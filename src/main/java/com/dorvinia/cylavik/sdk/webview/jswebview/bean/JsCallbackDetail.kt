package com.dorvinia.cylavik.sdk.webview.jswebview.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

/**
 * The answer to one call the page made through the bridge: a callback message for the call's
 * callback id, whose params the page receives. detail is the whole message, serialized as it is.
 */
@Keep
class JsCallbackDetail(callbackId: String) {

    val detail: HashMap<String, Any?> = hashMapOf(
        "__msg_type" to "callback",
        "__callback_id" to callbackId,
        "__params" to HashMap<String, Any?>()
    )

    /**
     * Adds one param. Params that putParams set from JSON are kept and added to.
     */
    fun put(key: String, param: Any?): JsCallbackDetail {
        @Suppress("UNCHECKED_CAST")
        val params = detail["__params"] as? MutableMap<String, Any?>
            ?: HashMap<String, Any?>().also { detail["__params"] = it }
        params[key] = param
        return this
    }

    fun putStatus(status: JsbStatus): JsCallbackDetail = put("status", status.value)

    /**
     * Replaces the params with the given JSON object, each value kept as the JSON gave it (a
     * number stays the number written, not a double). Null, or text that is no JSON object,
     * leaves them as they are (the parse error is logged).
     */
    fun putParams(json: String?): JsCallbackDetail {
        json ?: return this
        try {
            val params: HashMap<String, JsonElement>? =
                Gson().fromJson(json, object : TypeToken<HashMap<String, JsonElement>>() {}.type)
            if (params != null) {
                detail["__params"] = params
            }
        } catch (e: Exception) {
            WebViewLog.errorThrowable(e)
        }
        return this
    }
}

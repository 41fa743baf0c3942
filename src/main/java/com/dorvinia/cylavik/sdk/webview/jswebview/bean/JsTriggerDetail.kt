package com.dorvinia.cylavik.sdk.webview.jswebview.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

/**
 * An event the app sends to the page by name, with its params.
 */
@Keep
class JsTriggerDetail(val functionName: String) {

    private var params: MutableMap<String, Any?> = HashMap()

    /**
     * The params as a JSON object, as the page's event handler receives them.
     */
    val paramsAsJsonString: String
        get() = Gson().toJson(params)

    fun put(key: String, param: Any?): JsTriggerDetail {
        params[key] = param
        return this
    }

    fun putStatus(status: JsbStatus): JsTriggerDetail = put("status", status.value)

    /**
     * Replaces the params with the given JSON object, each value kept as the JSON gave it (a
     * number stays the number written, not a double). Null, or text that is no JSON object,
     * leaves them as they are (the parse error is logged).
     */
    fun putParams(json: String?): JsTriggerDetail {
        json ?: return this
        try {
            val parsed: HashMap<String, Any?>? =
                Gson().fromJson(json, object : TypeToken<HashMap<String, JsonElement>>() {}.type)
            if (parsed != null) {
                params = parsed
            }
        } catch (e: Exception) {
            WebViewLog.errorThrowable(e)
        }
        return this
    }
}

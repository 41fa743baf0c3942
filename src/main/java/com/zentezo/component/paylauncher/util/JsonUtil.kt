package com.zentezo.component.paylauncher.util

import com.google.gson.Gson
import org.json.JSONObject

/**
 * Reads the common envelope of the recharge server's replies: {"rcode": 0, "msg": "...", "data": ...}.
 */
object JsonUtil {

    val gson = Gson()

    /**
     * The reply's rcode, or null when it carries none.
     */
    fun getRcode(json: JSONObject): Int? = if (json.has("rcode")) json.optInt("rcode") else null

    /**
     * True only for a reply whose rcode is 0 (success).
     */
    fun rCodeCheck(json: JSONObject): Boolean = getRcode(json) == 0

    fun getErrorMessage(json: JSONObject): String? = if (json.has("msg")) json.optString("msg") else null
}

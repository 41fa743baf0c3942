package com.zentezo.component.paylauncher.util

import com.google.gson.Gson
import com.zentezo.component.paylauncher.request.QueryOrderRequest.Rcode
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
     * True only for a reply whose rcode is SUCCESS.
     */
    fun rCodeCheck(json: JSONObject): Boolean = getRcode(json) == Rcode.SUCCESS

    fun getErrorMessage(json: JSONObject): String? = if (json.has("msg")) json.optString("msg") else null
}

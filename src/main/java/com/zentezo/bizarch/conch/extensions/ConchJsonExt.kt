package com.zentezo.bizarch.conch.extensions

import com.google.gson.Gson

private val conchGson = Gson()

/** The object as JSON for the track records; "" when it cannot be written. */
fun conchToJsonString(value: Any?): String {
    return try {
        conchGson.toJson(value)
    } catch (e: Exception) {
        ""
    }
}

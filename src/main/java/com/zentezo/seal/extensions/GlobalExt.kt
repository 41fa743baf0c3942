/*
 * Gson helpers that share one Gson instance. Reified type tokens let generic targets such as
 * List<Foo> keep their element type. The plain variants throw on bad input, while the OrNull
 * variants return null for null input or for any parse exception, after logging it.
 */
package com.zentezo.seal.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

inline fun <reified T> fromJson(jsonString: String): T {
    // The anonymous TypeToken subclass captures the full generic type of T, which inline reified
    // keeps at the call site.
    return gson.fromJson(jsonString, object : TypeToken<T>() {}.type)
}

inline fun <reified T> fromJsonOrNull(jsonString: String?): T? {
    return try {
        if (jsonString == null)
            return null
        gson.fromJson(jsonString, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        logE("Gson.fromJsonOrNull", "fail to parse json", e)
        null
    }
}

fun Any?.toJsonString(): String {
    return gson.toJson(this)
}

fun Any?.toJsonOrEmpty(): String {
    return try {
        // A null receiver yields "{}" instead of Gson's "null", and any Throwable from
        // serialization also falls back to "{}".
        this?.toJsonString() ?: "{}"
    } catch (e: Throwable) {
        logE("Any?.toJsonOrEmpty", "fail to parse json", e)
        "{}"
    }
}

/**
 * Public inline helpers read this directly, so it cannot be made private without breaking them.
 */
val gson = Gson()


/**
 * Same as the string overload, but reads an already parsed JSON tree.
 */
inline fun <reified T> fromJson(jsonElement: JsonElement): T {
    return gson.fromJson(jsonElement, object : TypeToken<T>() {}.type)
}

inline fun <reified T> fromJsonOrNull(jsonElement: JsonElement?): T? {
    return try {
        if (jsonElement == null)
            return null
        gson.fromJson(jsonElement, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        logE("Gson.fromJsonOrNull", "fail to parse json", e)
        null
    }
}

/*
 * Holds the shared Gson instance and small JSON helpers for the cashier. A custom deserializer is
 * registered for the raw Map type and flattens a JSON object into a String-to-String map. toJson
 * and fromJsonOrNull both go through this instance, and getBoolean reads flags from such a map.
 */
package com.zentezo.component.cashier.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.lang.reflect.Type
import java.util.HashMap

internal val gson: Gson = GsonBuilder()
    .registerTypeAdapter(Map::class.java, object : JsonDeserializer<Map<String, String?>> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Map<String, String?> {
            MethodTracer.i(92128)
            val map: HashMap<String, String?> = HashMap()
            val jsonObject: JsonObject? = json?.asJsonObject
            val entrySet: Set<Map.Entry<String, JsonElement>>? = jsonObject?.entrySet()
            entrySet?.let {
                for (entry in it) {
                    // Nested objects are kept as JSON text, so {"a":{"b":1},"c":2} gives
                    // a="{\"b\":1}" and c="2". Other values go through asString.
                    if (entry.value.isJsonObject) {
                        map[entry.key] = (entry.value as? JsonObject)?.toString()
                    } else {
                        map[entry.key] = entry.value.asString
                    }
                }
            }
            MethodTracer.o(92128)
            return map
        }
    }).create()

internal fun Any?.toJson(): String? {
    MethodTracer.i(92130)
    val str = if (this == null) {
        null
    } else {
        gson.toJson(this)
    }
    MethodTracer.o(92130)
    return str
}

internal inline fun <reified T> String?.fromJsonOrNull(): T? {
    MethodTracer.i(92131)
    // Null or empty input and any parse exception all give null, and a failure is only logged.
    val result = if (isNullOrEmpty()) {
        null
    } else {
        try {
            // Because the function is inline and reified, the TypeToken carries the full generic
            // T, such as List<Foo>, rather than an erased type.
            val type = object : TypeToken<T>() {}.type
            gson.fromJson<T>(this, type)
        } catch (e: Exception) {
            logW("failed to parse json: $this")
            null
        }
    }
    MethodTracer.o(92131)
    return result
}

internal fun Map<String, String>.getBoolean(key: String, defaultValue: Boolean): Boolean {
    MethodTracer.i(92132)
    val raw = get(key) ?: run {
        MethodTracer.o(92132)
        return defaultValue
    }
    // Matching ignores case, so "TRUE" gives true, while "yes", "1" or a missing key gives
    // defaultValue.
    val result = when {
        raw.equals("true", ignoreCase = true) -> true
        raw.equals("false", ignoreCase = true) -> false
        else -> defaultValue
    }
    MethodTracer.o(92132)
    return result
}

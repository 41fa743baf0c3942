package com.zentezo.seal.soofun.sdk.bean

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.zentezo.seal.assistant.ISealStruct

/**
 * A game action the web game sends (sendGameAction), read from its JSON: its type and its params.
 */
class GameParamsParser : ISealStruct {
    private var type: Int = 0
    private var params: JsonElement? = null

    fun getType(): Int = type

    fun getParams(): JsonElement? = params

    /** A value of the params object by key, or null when the params hold no such primitive. */
    fun getPrimitive(key: String): JsonPrimitive? {
        val value = (params?.takeIf { it.isJsonObject })?.asJsonObject?.get(key)
        return if (value != null && value.isJsonPrimitive) value.asJsonPrimitive else null
    }
}

package com.dorvinia.lizhi.miletro.utils

import com.google.gson.Gson

/**
 * Holds one shared Gson, so callers that cache beans as JSON write and read them with the same
 * instance.
 */
class GsonHolder private constructor() {

    private val gson = Gson()

    fun gson(): Gson = gson

    companion object {
        @JvmStatic
        val instance: GsonHolder by lazy { GsonHolder() }
    }
}

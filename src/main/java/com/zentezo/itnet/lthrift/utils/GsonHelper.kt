package com.zentezo.itnet.lthrift.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson the idl protocol encodes and decodes with. Nulls are left out of requests, and
 * special floating point values (NaN, Infinity) are let through rather than failing the call.
 */
object GsonHelper {

    @JvmStatic
    val customGson: Gson by lazy {
        GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .create()
    }
}

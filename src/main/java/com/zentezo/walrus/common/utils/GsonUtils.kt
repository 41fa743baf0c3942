package com.zentezo.walrus.common.utils

import com.google.gson.Gson

/**
 * One shared Gson for the walrus models (Gson is thread-safe).
 */
object GsonUtils {

    private val gson = Gson()

    fun getGson(): Gson = gson
}

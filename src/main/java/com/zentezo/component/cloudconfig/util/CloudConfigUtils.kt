package com.zentezo.component.cloudconfig.util

import android.util.Log
import com.google.gson.Gson

private const val TAG = "CloudConfig"

internal fun logI(msg: String) {
    Log.i(TAG, msg)
}

internal fun logD(msg: String) {
    Log.d(TAG, msg)
}

/** This value as JSON; null stays null. */
internal fun Any?.toJson(): String? = this?.let { Gson().toJson(it) }

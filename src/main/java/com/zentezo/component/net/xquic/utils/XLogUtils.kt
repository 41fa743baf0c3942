/*
 * Writes xquic debug lines, and errors with their stack traces, to the Android log under one tag.
 */
package com.zentezo.component.net.xquic.utils

import android.util.Log

/**
 * The xquic module's log.
 */
object XLogUtils {

    private const val TAG = "Xquic"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}

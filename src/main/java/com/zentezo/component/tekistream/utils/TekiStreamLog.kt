package com.zentezo.component.tekistream.utils

import android.util.Log

/**
 * Logcat output of the stream component, each tag under the "TekiStream." prefix.
 */
object TekiStreamLog {
    private const val PREFIX = "TekiStream."

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(PREFIX + tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(PREFIX + tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(PREFIX + tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        Log.e(PREFIX + tag, msg, throwable)
    }
}

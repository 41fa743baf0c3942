package com.hy.component.telroto

import android.util.Log

/**
 * Log of the speaking-animation component; every line goes out under one tag.
 */
object TelroToLog {
    private const val TAG = "TelroTo"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    /** A plain trace line, written at info level. */
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun w(msg: String) {
        warn(msg)
    }
}

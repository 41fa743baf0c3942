package com.dorvinia.cylavik.rds.util

import android.util.Log

/**
 * The RDS module's log lines, each tag under the "RDS." prefix.
 */
private const val PREFIX = "RDS."

fun d(tag: String, msg: String) {
    Log.d(PREFIX + tag, msg)
}

fun i(tag: String, msg: String) {
    Log.i(PREFIX + tag, msg)
}

fun w(tag: String, msg: String) {
    Log.w(PREFIX + tag, msg)
}

fun e(tag: String, msg: String) {
    Log.e(PREFIX + tag, msg)
}

fun e(tag: String, msg: String, tr: Throwable?) {
    Log.e(PREFIX + tag, msg, tr)
}

fun e(tr: Throwable?) {
    Log.e(PREFIX + "Error", tr?.message ?: "", tr)
}

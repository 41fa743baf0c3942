package com.zentezo.bizarch.oceandl.core.utils

import android.util.Log

private const val PREFIX = "OceanDL-"

/** Logs an info line of the downloader under its tag. */
fun logI(tag: String, message: String) {
    Log.i(PREFIX + tag, message)
}

/** Logs an error line of the downloader, with its cause when there is one. */
fun logE(tag: String, message: String, error: Throwable? = null) {
    Log.e(PREFIX + tag, message, error)
}

/*
 * Forwards cashier log calls to Logger.out, mapping each helper to an android.util.Log priority;
 * overloads without a tag use the Cashier tag.
 */
package com.zentezo.component.cashier.utils

import android.util.Log
import com.zentezo.component.basetool.common.Logger

private const val TAG = "Cashier"

/**
 * Evaluated on each access rather than stored.
 */
private val logger: Logger
    get() = Logger.out

internal fun logD(log: String) {
    logD(TAG, log)
}

internal fun logE(log: String) {
    logE(TAG, log)
}

internal fun logI(log: String) {
    logI(TAG, log)
}

internal fun logV(log: String) {
    logV(TAG, log)
}

internal fun logW(log: String) {
    logW(TAG, log)
}

internal fun logD(tag: String, log: String) {
    logger.log(Log.DEBUG, tag, log)
}

internal fun logE(tag: String, log: String) {
    logger.log(Log.ERROR, tag, log)
}

/**
 * Logs the throwable with a null message under the Cashier tag.
 */
internal fun logE(throwable: Throwable) {
    logger.log(Log.ERROR, TAG, null, throwable)
}

internal fun logI(tag: String, log: String) {
    logger.log(Log.INFO, tag, log)
}

internal fun logV(tag: String, log: String) {
    logger.log(Log.VERBOSE, tag, log)
}

internal fun logW(tag: String, log: String) {
    logger.log(Log.WARN, tag, log)
}

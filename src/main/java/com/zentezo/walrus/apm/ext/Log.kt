/*
 * Forwards debug and error messages to WalrusLogger; error calls may omit the message or the
 * throwable.
 */
package com.zentezo.walrus.apm.ext

import com.zentezo.walrus.common.utils.WalrusLogger

fun logD(tag: String, msg: String) {
    WalrusLogger.logDebug(tag, msg)
}

fun logE(tag: String, msg: String = "", error: Throwable? = null){
    WalrusLogger.logError(tag,msg, error)
}

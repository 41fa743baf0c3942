/*
 * Exception whose message appends "_main:" and the cause's message when that is non-empty; an
 * InflateException cause also fills reason.
 */
package com.zentezo.seal.utils

import android.view.InflateException

@Suppress("UNUSED")
class SealErrorException(message: String, e: Throwable? = null) : Exception("$message${e?.message?.let { if(it.isNotEmpty()) "_main:$it" else "" } ?: ""}", e) {

    var reason: String = ""
        set(value) {
            field = value
        }

    init {
        if (e is InflateException) {
            reason = e.stackTraceToString()
        }
    }
}

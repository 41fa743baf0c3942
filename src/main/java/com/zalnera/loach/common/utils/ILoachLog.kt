package com.zalnera.loach.common.utils

/**
 * Log sink the animation player writes through once logging is enabled.
 */
interface ILoachLog {

    fun d(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun e(tag: String, msg: String, tr: Throwable)
}

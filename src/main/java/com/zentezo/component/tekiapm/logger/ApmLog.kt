/*
 * Thin wrappers over android.util.Log: debug, info and error are aliases of d, i and e. @JvmStatic
 * and @JvmOverloads let Java callers make static calls and leave out the optional arguments.
 */
package com.zentezo.component.tekiapm.logger

import android.util.Log

/** The APM module's log: every line goes to logcat under the caller's tag. */
object ApmLog {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /**
     * msg defaults to empty and e to null, so e(tag) logs an empty error line.
     */
    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String = "", e: Throwable? = null) {
        Log.e(tag, msg, e)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, e: Throwable? = null) {
        Log.e(tag, msg, e)
    }
}

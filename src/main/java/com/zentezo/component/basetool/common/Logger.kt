/*
 * Routes component logs through one shared Logger, out, which writes to logcat until the host
 * installs its own with setOut; passing null restores logcat.
 */
package com.zentezo.component.basetool.common

import android.util.Log

/**
 * 组件内的日志出口，默认输出到logcat，宿主可通过 setOut 接到自己的日志系统
 */
interface Logger {

    fun log(level: Int, tag: String, message: String?)

    fun log(level: Int, tag: String, message: String?, throwable: Throwable?) {
        // The throwable's stack trace is appended after a newline, so an implementation needs only
        // the three-argument log.
        log(level, tag, if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
    }

    companion object {

        private val defaultOut: Logger = object : Logger {
            override fun log(level: Int, tag: String, message: String?) {
                // A null message is written as an empty line.
                Log.println(level, tag, message ?: "")
            }
        }

        @Volatile
        private var current: Logger = defaultOut

        @JvmStatic
        val out: Logger
            get() = current

        @JvmStatic
        fun setOut(out: Logger?) {
            current = out ?: defaultOut
        }
    }
}

/*
 * Holds one lazily created shared instance that sends debug and info messages to Logz, always
 * under the fixed tag LiveCpRoomLog.
 */
package com.zentezo.hy.live.component.lanmeBex.cp.utils

import com.dorvinia.cylavik.lzlogan.Logz

class LiveCpRoomLogUtil {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get still return one
         * instance.
         */
        private val instance by lazy {
            LiveCpRoomLogUtil()
        }

        fun get(): LiveCpRoomLogUtil {
            return instance
        }
    }

    fun logDebug(msg: String) {
        Logz.tag("LiveCpRoomLog").d(msg)
    }

    fun logDebugWithArgs(msg: String, vararg args: Any) {
        Logz.tag("LiveCpRoomLog").d(msg, *args)
    }

    fun logInfoWithArgs(msg: String, vararg args: Any) {
        Logz.tag("LiveCpRoomLog").i(msg, *args)
    }
}

/*
 * Main-thread helpers that post tasks through a lazily built main-looper handler, check whether
 * the caller is on that looper's thread, and serialize objects to JSON with Gson.
 */
package com.zentezo.walrus.monitor.common

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

/**
 * 类描述：WalrusMonitorUtils
 *
 */
internal object WalrusMonitorUtils {

    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * Builds a fresh Gson instance on every call.
     */
    fun toJson(any: Any): String {
        return Gson().toJson(any)
    }
}

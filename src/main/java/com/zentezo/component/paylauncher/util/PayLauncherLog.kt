package com.zentezo.component.paylauncher.util

import android.util.Log
import com.zentezo.component.basetool.common.Logger

/**
 * Log of the pay launcher, through the components' Logger (read on every call, so a host that
 * sets its own output gets all later lines).
 */
object PayLauncherLog {

    fun d(tag: String, msg: String) {
        Logger.out.log(Log.DEBUG, tag, msg)
    }

    fun i(tag: String, msg: String) {
        Logger.out.log(Log.INFO, tag, msg)
    }

    fun w(tag: String, msg: String) {
        Logger.out.log(Log.WARN, tag, msg)
    }

    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        Logger.out.log(Log.ERROR, tag, msg, throwable)
    }
}

// Stand-in for the VAP animation player's ALog: forwards to the sink set in `log`.
package com.tencent.qgame.animplayer.util

object ALog {
    @JvmStatic
    var isDebug: Boolean = false

    @JvmStatic
    var log: IALog? = null

    @JvmStatic
    fun i(tag: String, msg: String) {
        log?.i(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isDebug) log?.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        log?.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable) {
        log?.e(tag, msg, tr)
    }
}

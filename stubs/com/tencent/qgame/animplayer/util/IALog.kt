// Stand-in for the VAP animation player's IALog: the log sink the player writes to.
package com.tencent.qgame.animplayer.util

interface IALog {
    fun i(tag: String, msg: String) {}

    fun d(tag: String, msg: String) {}

    fun e(tag: String, msg: String) {}

    fun e(tag: String, msg: String, tr: Throwable) {}
}

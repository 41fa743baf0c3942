/*
 * Adapts the player library's IALog interface to an ILoachLog delegate, forwarding every debug,
 * info and error call with the same tag and message, and doing nothing when the delegate is null.
 */
package com.zalnera.loach.vap

import com.zalnera.loach.common.utils.ILoachLog
import com.tencent.qgame.animplayer.util.IALog

/**
 * 日志转发器
 */
class LogForwarder constructor(private val log: ILoachLog?) : IALog {
    override fun d(tag: String, msg: String) {
        log?.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        log?.e(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        log?.i(tag, msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        log?.e(tag, msg, tr)
    }
}

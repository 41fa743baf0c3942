package com.dorvinia.cylavik.itnet.services.stn

import com.dorvinia.socket.network.util.NetUtil

/**
 * Whether the app is in the foreground, and when that last changed.
 */
object ActiveLogic {
    private var mLastForegroundChangeTime = NetUtil.now()

    var foreground = false
        set(value) {
            if (field != value) {
                field = value
                mLastForegroundChangeTime = NetUtil.now()
            }
        }

    fun lastForegroundChangeTime(): Long = mLastForegroundChangeTime
}

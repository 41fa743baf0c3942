/*
 * Rate-limits an action by time since boot. pass lets a call through freely once 420000 ms have
 * passed since the last allowed call; inside that window it allows at most three more calls before
 * refusing.
 */
package com.dorvinia.cylavik.itnet.network

import android.os.SystemClock
import com.dorvinia.socket.network.util.NetUtil

/**
 * 频率限制器
 */
internal class FrequncyLimiter {

    private var mRetries: Int = RETRY
    private var mLast: Long = 0

    fun curTimeFromBoot(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun intervalByBoot(time: Long): Long {
        val cur = SystemClock.elapsedRealtime()
        return cur - time
    }

    fun pass(): Boolean {
        if (intervalByBoot(mLast) >= INTERVAL) {
            mRetries = RETRY
        } else {
            NetUtil.info(NetUtil.logger, "frequency limited, last=" + mLast + ", cur=" + NetUtil.now()
                    + ", retries=" + mRetries)

            if (mRetries <= 0) {
                return false
            }

            mRetries--
        }

        // mLast moves only on allowed calls, so each allowed call restarts the window and refused
        // calls never extend it.
        mLast = curTimeFromBoot()
        return true
    }

    companion object {
        private var INTERVAL: Long = 420000
        private var RETRY = 3
    }
}

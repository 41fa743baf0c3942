package com.dorvinia.tcp.smartheart

import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.util.NetUtil

/**
 * The heartbeat interval of one long-link connection (ms): it starts short, grows a step with
 * each answered heartbeat up to the maximum, and falls back a step when one goes unanswered.
 */
class SmartHeartbeat(private val mNetHook: INetHook) {
    private var mInterval = MIN_INTERVAL
    // When the heartbeat in flight was sent; 0 when none is.
    private var mHeartStartTime = 0L

    fun onLongLinkEstablished() {
        mInterval = MIN_INTERVAL
        mHeartStartTime = 0
    }

    fun onLongLinkDisconnect() {
        mHeartStartTime = 0
    }

    fun getNextHeartbeatInterval(): Long = mInterval

    fun onHeartbeatStart() {
        mHeartStartTime = NetUtil.now()
    }

    fun isHeartTimeout(now: Long): Boolean = mHeartStartTime > 0 && now - mHeartStartTime >= HEART_TIMEOUT

    fun onHeartResult(success: Boolean, timeout: Boolean) {
        mHeartStartTime = 0
        mInterval = if (success) minOf(mInterval + STEP, MAX_INTERVAL) else maxOf(mInterval - STEP, MIN_INTERVAL)
    }

    companion object {
        const val MIN_INTERVAL = 30 * 1000L
        const val MAX_INTERVAL = 270 * 1000L
        const val STEP = 30 * 1000L
        const val HEART_TIMEOUT = 20 * 1000L
    }
}

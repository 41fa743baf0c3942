/*
 * Schedules reconnection attempts for a long-lived link, choosing a delay from a table indexed by
 * request type and by how active and foregrounded the app is. Activity, foreground and link-status
 * signals all lead to autoIntervalConnect, which disposes the pending timer in mAlarm and rearms
 * it with the remaining wait. intervalConnect compares the time since the link profile's dnsTime
 * with the computed delay. It asks the link to connect only once that delay has passed and a
 * network is reported. Public NetworkChange and makeSureConnected run the same check with their
 * own request types.
 */
package com.dorvinia.tcp

import com.dorvinia.cylavik.itnet.services.stn.ActiveLogic
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.util.NetUtil.createTimer
import com.dorvinia.socket.network.util.NetUtil.info
import com.dorvinia.socket.network.util.NetUtil.logger
import com.dorvinia.socket.network.util.NetUtil.now
import com.dorvinia.socket.network.util.TAGUtils

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

import java.util.concurrent.TimeUnit

class LongLinkConnectMonitor(private val mLongLink: LongLink, private val mActiveLogic: ActiveLogic, private val mNetHook: INetHook) {
    private var mStatus: Int = 0
    private var mLastConnectTime: Long = 0
    private val TAG: String = TAGUtils.TAG_TCP + ".LongLinkConnectMonitor"
    private var mAlarm: Disposable = DisposableHelper.DISPOSED
    private var mLastConnectNetType = -1


    init {
        mStatus = 3

        mActiveLogic.signalActive.subscribe { active -> onActive(active) }
        mActiveLogic.signalForeground.subscribe { foreground -> onForeground(foreground) }
        mLongLink.linkStatus.subscribe { status -> onLongLinkStatusChanged(status) }
    }

    /**
     * Returns 0 and leaves no timer when no wait remains (link connected or connecting, or a
     * connect was just requested). Otherwise it arms onAlarm after the returned interval, so
     * alarms keep rescheduling until the wait reaches 0.
     */
    private fun autoIntervalConnect(): Long {
        mAlarm.dispose()
        val interval = intervalConnect(kLongLinkConnect)
        if (0L == interval) {
            return interval
        }

        mAlarm = createTimer(interval, null) { onAlarm() }
        return interval
    }

    private fun calcInterval(type: Int, activeLogic: ActiveLogic): Long {
        logger.info("$TAG calcInterval() type=${type}, isActive=${activeLogic.isActive}, foreground=${activeLogic.foreground}")
        // Row is the request type and column is the activity state; for example, kTaskConnect in
        // background (3) gives 20 seconds.
        var interval = sInterval[type][curActiveState(activeLogic)]

        if (kLongLinkConnect != type) {
            return interval
        }


        // Only kInactive and kForgroundActive are adjusted. Inactive always becomes the seven-day
        // value. Active with no network (-1) triples the base and adds 600, e.g. foreground-active
        // link connect gives 30*3+600=690 seconds; otherwise 0 to 19 random seconds are added.
        when (curActiveState(activeLogic)) {
            kInactive, kForgroundActive -> {
                interval = if (!activeLogic.isActive) {
                    kNoAccountInfoInactiveInterval
                } else {
                    val rise = if (-1 == mNetHook.getNetInfo()) {
                        interval *= kNoNetSaltRate
                        kNoNetSaltRise
                    } else {
                        (Math.random() * 20).toLong()
                    }

                    interval + rise
                }
            }
        }

        return interval
    }

    /**
     * Foreground time since the last change: under one minute gives kForgroundOneMinute, one to
     * ten minutes gives kForgroundTenMinute, and ten minutes or more gives kForgroundActive.
     */
    private fun curActiveState(activeLogic: ActiveLogic): Int {
        if (!activeLogic.isActive) {
            return kInactive
        }

        if (!activeLogic.foreground) {
            return kBackgroundActive
        } else if (10 * 60 * 1000 <= now() - activeLogic.lastForegroundChangeTime()) {
            return kForgroundActive
        } else if (60 * 1000 <= now() - activeLogic.lastForegroundChangeTime()) {
            return kForgroundTenMinute
        }
        return kForgroundOneMinute

    }

    private fun intervalConnect(type: Int): Long {
        val status = mLongLink.connectStatus
        logger.info("$TAG intervalConnect: status=$status, type=$type")
        // 1: connecting, 2: connected
        if (1 == status || 2 == status) {
            if (1 == status) {
                mLongLink.delayFailConnectOnConnecting()
            }
            logger.info("$TAG intervalConnect() LongLink.kConnected == status return 0")
            return 0
        }

        // calcInterval yields seconds; multiplying by 1000 puts it in the same unit as the now()
        // differences.
        val interval = calcInterval(type, mActiveLogic) * 1000
        val postTime = now() - mLongLink.profile.dnsTime

        val netType = mNetHook.getNetInfo()
        logger.info("$TAG intervalConnect: interval=$interval, postTime=$postTime, netType=$netType")
        // Once the delay has elapsed, a connect is requested only if a network is reported, but 0
        // is returned either way, so no timer is armed.
        if (postTime >= interval) {
            if (netType != -1) {
                mLongLink.makeSureConnected()
            }
        } else {
            // Example: a 20000 interval with 5000 elapsed returns a remaining wait of 15000.
            return interval - postTime
        }

        return 0
    }

    private fun onActive(active: Boolean) {
        autoIntervalConnect()
    }

    private fun onAlarm(): Boolean {
        autoIntervalConnect()
        return true
    }

    private fun onForeground(foreground: Boolean) {
        autoIntervalConnect()
    }

    /**
     * Any status change cancels the pending alarm; only statuses 3 and 4 schedule a retry check
     * after 500.
     */
    private fun onLongLinkStatusChanged(status: Pair<Int, String>) {
        val state = status.first
        mNetHook.onNetState(status.first, status.second)
        mAlarm.dispose()

        if (4 == state || 3 == state) {
            mAlarm = createTimer(500, null) { onAlarm() }
        }

        mStatus = state
        mLastConnectTime = now()
        mLastConnectNetType = mNetHook.getNetInfo()
    }

    /**
     * Returns true when no further wait is needed. A link that is connected while the network is
     * connected is kept; otherwise it is closed with code 10009 before the check.
     */
    fun NetworkChange(connected: Boolean): Boolean {
        if (connected && 2 == mLongLink.connectStatus) {
            logger.info("$TAG alreay connect,should not be close")
            return 0L == intervalConnect(kNetworkChangeConnect)
        }

        mLongLink.disconnect(10009)
        return 0L == intervalConnect(kNetworkChangeConnect)
    }

    /**
     * Reports whether the link shows connected right after the check runs.
     */
    fun makeSureConnected(): Boolean {
        intervalConnect(kTaskConnect)
        return 2 == mLongLink.connectStatus
    }

    companion object {
        const val kBackgroundActive: Int = 3
        const val kForgroundActive: Int = 2
        const val kForgroundOneMinute: Int = 0
        const val kForgroundTenMinute: Int = 1
        const val kInactive: Int = 4
        @JvmField
        val kNoAccountInfoInactiveInterval: Long = TimeUnit.DAYS.toSeconds(7)
        const val kNoAccountInfoSaltRate: Long = 2
        const val kNoAccountInfoSaltRise: Long = 300
        const val kNoNetSaltRate: Long = 3
        const val kNoNetSaltRise: Long = 600

        const val kTaskConnect: Int = 0
        const val kLongLinkConnect: Int = 1
        const val kNetworkChangeConnect: Int = 2
        const val kTimeCheckPeriod: Int = 10 * 1000
        const val kStartCheckPeriod: Int =
            3 * 1000
        /**
         * Rows follow kTaskConnect, kLongLinkConnect and kNetworkChangeConnect; columns follow
         * activity states 0 to 4; values are seconds, and the network-change row never waits.
         */
        private val sInterval = arrayOf<LongArray>(
            longArrayOf(3L, 5L, 10L, 20L, 60L),
            longArrayOf(5L, 10L, 30L, 60L, 120L),
            longArrayOf(0, 0, 0, 0, 0)
        )
    }
}

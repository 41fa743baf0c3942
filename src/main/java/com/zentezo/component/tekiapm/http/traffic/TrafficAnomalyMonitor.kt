/*
 * Watches how many bytes this app's UID sends and receives, and reports when one measuring window
 * goes over a configured megabyte threshold. Three windows live in trafficStates, keyed by type:
 * total runs the whole time the monitor is started, mobile only while on a mobile network, and
 * background only while the app is not in the foreground. start() stores a baseline for each
 * window, and scheduleNextCheck posts a check on tekiApmHandler every ten minutes. checkTraffic
 * diffs the counters against the baseline, reports, re-baselines and reschedules. Listeners open
 * and close the mobile and background windows, and stop() cancels everything and runs final
 * checks.
 */
package com.zentezo.component.tekiapm.http.traffic

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock

import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.basetool.common.NetStateWatcher
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.basetool.network.ConnectivityUtils
import com.zentezo.component.tekiapm.http.NetworkFlowAnomalyConfig
import com.zentezo.component.tekiapm.http.StatsReport
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.utils.tekiApmHandler

/**
 * 实时流量异常监控
 */
internal class TrafficAnomalyMonitor(private val context: Context) {

    /**
     * The TYPE_* values are keys into trafficStates, checkRunnables and checkScheduled, and are
     * also sent to StatsReport.flowAnomalyEvent as the anomaly type.
     */
    companion object {
        private const val TAG = "TrafficAnomalyMonitor"

        /** 流量检测的时间间隔（毫秒） */
        private const val CHECK_INTERVAL = 10 * 60 * 1000L

        /**
         * 单位转化（bytes转换为MB）
         */
        private const val BYTES_PER_MB = 1024 * 1024L

        /** 全部类型流量 */
        const val TYPE_TOTAL = 0

        /** 移动网络类型 */
        const val TYPE_MOBILE = 2

        /** 后台类型 */
        const val TYPE_BACKGROUND = 1
    }

    /**
     * 流量状态
     */
    data class TrafficState(
        var txBytes: Long,  // 流量发送总字节数
        var rxBytes: Long,  // 流量接收总字节数
        var checkTime: Long  // 最后检测时间
    )

    /**
     * Gates every path that changes state: saveTrafficState, resetTrafficState and
     * scheduleNextCheck do nothing once it is false, so callbacks that arrive after stop() cannot
     * restart the loop.
     */
    private var isStarted = false
    /**
     * TrafficStats gives cumulative per-UID counters, so every measurement here is the difference
     * between two readings.
     */
    private val uid = Process.myUid()

    /**
     * Holds one baseline per window type, and a window's usage is the current counters minus its
     * entry. Entries exist from start() until stop() clears them, and a check for a type with no
     * entry returns silently.
     */
    private val trafficStates = mutableMapOf<Int, TrafficState>()

    /**
     * These hold the exact lambda instances that were registered, so unregisterListeners can pass
     * the same objects to the remove calls.
     */
    private var foregroundWatcher: (() -> Unit)? = null
    private var backgroundWatcher: (() -> Unit)? = null
    private var netConnectionWatcher: ((Boolean) -> Unit)? = null

    /**
     * 当前应用是否在前台
     */
    private fun isForeground(): Boolean {
        return com.zentezo.component.tekiapm.utils.isForeground()
    }

    /**
     * Set at start() and by the network listener; the listener compares the old and new values to
     * detect moving onto or off a mobile network.
     */
    private var isMobileNetwork = false

    private fun isInvalidTrafficValue(value: Long): Boolean {
        // UNSUPPORTED is returned when the device cannot report per-UID counts; such a reading is
        // never used in a difference.
        return value == TrafficStats.UNSUPPORTED.toLong()
    }

    /**
     * 检测流量
     */
    private fun checkTraffic(type: Int) {
        // Clears the pending flag first because this check has now fired; if it stayed set,
        // scheduleNextCheck at the end would refuse to post the next check.
        when (type) {
            TYPE_BACKGROUND -> {
                checkScheduled[TYPE_BACKGROUND] = false
            }
            TYPE_MOBILE -> {
                checkScheduled[TYPE_MOBILE] = false
            }
        }
        if (!isStarted) return
        val maxTraffic = when (type) {
            TYPE_TOTAL -> NetworkFlowAnomalyConfig.totalFlowThreshold
            TYPE_BACKGROUND -> NetworkFlowAnomalyConfig.bgFlowThreshold
            TYPE_MOBILE -> NetworkFlowAnomalyConfig.mobileFlowThreshold
            else -> -1L
        }
        // With a threshold of zero, the comparison is skipped but the timer keeps running; a
        // negative threshold also ends the loop, because scheduleNextCheck refuses negative
        // thresholds.
        if (maxTraffic <= 0) {
            scheduleNextCheck(type)
            return
        }
        // 将提交的mb值换算为字节数
        val maxTrafficBytes = maxTraffic * BYTES_PER_MB

        // 如果是后台检测并且应用在前台，则不检测
        if (type == TYPE_BACKGROUND
            && isForeground()
        ) {
            // Returns without rescheduling, because the foreground listener has already closed
            // this window and the background listener opens a fresh one later.
            return
        }

        // 如果是移动网络检测并且切换到wifi，则不检测
        if (type == TYPE_MOBILE
            && !isMobileNetwork
        ) {
            // Likewise, the network listener closes the mobile window when leaving mobile and
            // reopens it on return.
            return
        }

        val trafficState = trafficStates[type] ?: return
        val currentTime = SystemClock.elapsedRealtime()

        val currentTx = TrafficStats.getUidTxBytes(uid)
        val currentRx = TrafficStats.getUidRxBytes(uid)

        if (isInvalidTrafficValue(currentTx)
            || isInvalidTrafficValue(currentRx)
            || isInvalidTrafficValue(trafficState.txBytes)
            || isInvalidTrafficValue(trafficState.rxBytes)
        ) {
            // A reading that cannot be diffed becomes the new baseline, and the timer keeps going.
            resetAndRescheduleCheck(type, currentTx, currentRx, currentTime)
            return
        }

        val sentSize = currentTx - trafficState.txBytes
        val receiverSize = currentRx - trafficState.rxBytes

        // A negative difference means the counters went backwards since the baseline, so the
        // window is re-baselined without a report.
        if (sentSize < 0 || receiverSize < 0) {
            saveTrafficState(type, currentTx, currentRx, currentTime)
            scheduleNextCheck(type)
            return
        }

        // Example: 30 MB sent and 25 MB received in one window gives 55 MB, which is over a 50 MB
        // threshold and triggers a report.
        val totalTraffic = sentSize + receiverSize

        ApmLog.d(
            TAG,
            "checkTraffic: type=$type, sent=$sentSize, received=$receiverSize, traffic=$totalTraffic, threshold=$maxTrafficBytes"
        )

        if (totalTraffic > maxTrafficBytes) {
            reportAnomaly(type, sentSize, receiverSize)
        }

        // The baseline moves to the current reading after every check, so each report covers only
        // the last interval and no bytes are counted twice.
        saveTrafficState(type, currentTx, currentRx, currentTime)
        scheduleNextCheck(type)
    }

    /**
     * 最终检测
     */
    private fun checkTrafficFinal(type: Int) {
        // Makes the same comparison as checkTraffic, but for a window that is closing. It does not
        // test isStarted, because stop() calls it after clearing that flag. It neither
        // re-baselines nor reschedules, and every invalid or negative case simply returns.
        val trafficState = trafficStates[type] ?: return
        val maxTraffic = when (type) {
            TYPE_TOTAL -> NetworkFlowAnomalyConfig.totalFlowThreshold
            TYPE_BACKGROUND -> NetworkFlowAnomalyConfig.bgFlowThreshold
            TYPE_MOBILE -> NetworkFlowAnomalyConfig.mobileFlowThreshold
            else -> -1L
        }
        // checkTime is stored from elapsedRealtime, so a value that is not positive means there is
        // no usable baseline.
        if (maxTraffic <= 0 || trafficState.checkTime <= 0) return

        val maxTrafficBytes = maxTraffic * BYTES_PER_MB

        val currentTx = TrafficStats.getUidTxBytes(uid)
        val currentRx = TrafficStats.getUidRxBytes(uid)

        if (isInvalidTrafficValue(currentTx)
            || isInvalidTrafficValue(currentRx)
            || isInvalidTrafficValue(trafficState.txBytes)
            || isInvalidTrafficValue(trafficState.rxBytes)
        ) {
            return
        }

        val sentSize = currentTx - trafficState.txBytes
        val receiverSize = currentRx - trafficState.rxBytes
        if (sentSize < 0 || receiverSize < 0) return

        val totalTraffic = sentSize + receiverSize

        ApmLog.i(
            TAG,
            "checkTrafficFinal: type = $type, sent = $sentSize, received = $receiverSize, traffic = $totalTraffic"
        )

        if (totalTraffic > maxTrafficBytes) {
            reportAnomaly(type, sentSize, receiverSize)
        }
    }

    /**
     * 注册监听
     */
    private fun registerListeners() {
        ApmLog.i(TAG, "registerListeners")

        // 前台监听
        val foregroundWatcher = {
            ApmLog.d(TAG, "foregroundWatcher")
            stopAndCheckFinal(TYPE_BACKGROUND)
        }
        // Coming to the foreground closes the background window and measures what was used while
        // in the background.
        AppStateWatcher.addForegroundWatcher(foregroundWatcher)
        this.foregroundWatcher = foregroundWatcher

        // 后台监听
        val backgroundWatcher = {
            ApmLog.d(TAG, "backgroundWatcher")
            resetTrafficState(TYPE_BACKGROUND)
            scheduleNextCheck(TYPE_BACKGROUND)
        }
        // Going to the background opens a new background window from the current counters, and
        // scheduleNextCheck then posts its first check unless the app is already back in the
        // foreground.
        AppStateWatcher.addBackgroundWatcher(backgroundWatcher)
        this.backgroundWatcher = backgroundWatcher

        // 网络连接监听
        val netConnectionWatcher = { it: Boolean ->
            ApmLog.i(TAG, "netConnectionWatcher: $it")
            val context = context
            if (isStarted) {
                // Only transitions act: entering mobile starts a fresh mobile window, and leaving
                // it closes the window with a final check. A callback that does not change the
                // network kind does nothing.
                val lastIsMobile = isMobileNetwork
                isMobileNetwork = ConnectivityUtils.isMobile(context)

                if (!lastIsMobile && isMobileNetwork) {
                    resetTrafficState(TYPE_MOBILE)
                    scheduleNextCheck(TYPE_MOBILE)
                } else if (lastIsMobile && !isMobileNetwork) {
                    stopAndCheckFinal(TYPE_MOBILE)
                }
            }
        }
        NetStateWatcher.addNetStateWatcher(netConnectionWatcher)
        this.netConnectionWatcher = netConnectionWatcher
    }

    /**
     * 上报异常
     */
    private fun reportAnomaly(type: Int, sendSize: Long, receiveSize: Long) {
        ApmLog.i(TAG, "reportAnomaly: type = $type, sendSize = $sendSize, receiveSize = $receiveSize")
        // The foreground flag is read when the report is made, not when the traffic happened.
        StatsReport.flowAnomalyEvent(type, isForeground(), sendSize, receiveSize)
    }

    /**
     * 检测失败时，重置流量监控定时器和监控状态
     */
    private fun resetAndRescheduleCheck(
        type: Int,
        currentTx: Long,
        currentRx: Long,
        currentTime: Long
    ) {
        if (!isStarted) return
        saveTrafficState(type, currentTx, currentRx, currentTime)
        scheduleNextCheck(type)
    }

    /**
     * 重置监控状态
     */
    private fun resetTrafficState(type: Int) {
        // Reads fresh counters and stores them as the window's baseline; it is called when a
        // mobile or background window opens.
        if (!isStarted) return
        val currentTime = SystemClock.elapsedRealtime()
        val sentBytes = TrafficStats.getUidTxBytes(uid)
        val receiverBytes = TrafficStats.getUidRxBytes(uid)
        saveTrafficState(type, sentBytes, receiverBytes, currentTime)
    }

    /**
     * 保存监控时的流量状态
     */
    private fun saveTrafficState(type: Int, txBytes: Long, rxBytes: Long, time: Long) {
        if (!isStarted) return
        // Updates an existing state in place or creates a new one; after stop() has cleared the
        // map, isStarted is false, so nothing is recreated.
        val trafficState = trafficStates[type]
        if (trafficState != null) {
            trafficState.let {
                it.txBytes = txBytes
                it.rxBytes = rxBytes
                it.checkTime = time
            }
        } else {
            trafficStates[type] = TrafficState(txBytes, rxBytes, time)
        }
    }

    /**
     * There is one fixed Runnable per type, so removeCallbacks cancels exactly the check that
     * postDelayed queued for that type.
     */
    private val checkRunnables = mapOf<Int, Runnable>(
        TYPE_TOTAL to Runnable {
            checkTraffic(TYPE_TOTAL)
        },
        TYPE_MOBILE to Runnable {
            checkTraffic(TYPE_MOBILE)
        },
        TYPE_BACKGROUND to Runnable {
            checkTraffic(TYPE_BACKGROUND)
        }
    )

    /**
     * Pending flags for the two conditional windows. While a flag is true, scheduleNextCheck does
     * not repost, so repeated triggers cannot push a pending check further out. The total window
     * has no flag, so each call restarts its timer.
     */
    private val checkScheduled = mutableMapOf<Int, Boolean>(
        TYPE_MOBILE to false,
        TYPE_BACKGROUND to false
    )

    /**
     * 安排下次检测
     */
    private fun scheduleNextCheck(type: Int) {
        if (!isStarted) return
        val checkRunnable = checkRunnables[type] ?: return
        // A type posts only while its condition holds: total always, mobile only on a mobile
        // network, and background only when not in the foreground. No type posts while its
        // threshold is negative.
        when (type) {
            TYPE_TOTAL -> {
                if (NetworkFlowAnomalyConfig.totalFlowThreshold < 0) return
                ApmLog.i(TAG, "scheduleNextCheck: TYPE_TOTAL")
            }
            TYPE_MOBILE -> {
                if (!isMobileNetwork) return
                if (checkScheduled[TYPE_MOBILE] == true) return
                if (NetworkFlowAnomalyConfig.mobileFlowThreshold < 0) return
                checkScheduled[TYPE_MOBILE] = true
                ApmLog.i(TAG, "scheduleNextCheck: TYPE_MOBILE")
            }
            TYPE_BACKGROUND -> {
                if (isForeground()) return
                if (checkScheduled[TYPE_BACKGROUND] == true) return
                if (NetworkFlowAnomalyConfig.bgFlowThreshold < 0) return
                checkScheduled[TYPE_BACKGROUND] = true
                ApmLog.i(TAG, "scheduleNextCheck: TYPE_BACKGROUND")
            }
        }
        // Removing before posting keeps at most one pending check per type.
        tekiApmHandler.removeCallbacks(checkRunnable)
        tekiApmHandler.postDelayed(checkRunnable, CHECK_INTERVAL)
    }

    private fun stopAndCheckFinal(type: Int) {
        // Cancels the pending check and clears its flag before the final measurement, so the
        // window can be scheduled again when it reopens.
        checkRunnables[type]?.let {
            tekiApmHandler.removeCallbacks(it)
        }
        when (type) {
            TYPE_MOBILE -> {
                checkScheduled[TYPE_MOBILE] = false
            }
            TYPE_BACKGROUND -> {
                checkScheduled[TYPE_BACKGROUND] = false
            }
        }
        // Skipped after stop(), which runs its own final checks.
        if (isStarted) checkTrafficFinal(type)
    }

    /**
     * 注销监听器
     */
    private fun unregisterListeners() {
        ApmLog.i(TAG, "unregisterListeners")
        foregroundWatcher?.let {
            AppStateWatcher.removeForegroundWatcher(it)
        }
        foregroundWatcher = null
        backgroundWatcher?.let {
            AppStateWatcher.removeBackgroundWatcher(it)
        }
        backgroundWatcher = null
        netConnectionWatcher?.let {
            NetStateWatcher.removeNetStateWatcher(it)
        }
        netConnectionWatcher = null
    }

    /**
     * 开启
     */
    fun start() {
        // Runs only in the main process; a repeated call, or a disabled config, returns without
        // side effects.
        if (!ProcessUtil.isInMainProcess(context)) {
            ApmLog.d(TAG, "start: not in main process")
            return
        }
        if (isStarted) return
        if (!NetworkFlowAnomalyConfig.enable) return
        isStarted = true
        ApmLog.i(TAG, "start")
        this.isMobileNetwork = ConnectivityUtils.isMobile(context)
        val currentTime = SystemClock.elapsedRealtime()
        val currentTx = TrafficStats.getUidTxBytes(uid)
        val currentRx = TrafficStats.getUidRxBytes(uid)

        // All three windows start from the same reading; the mobile and background ones are
        // re-baselined when their windows open later.
        trafficStates[TYPE_TOTAL] = TrafficState(currentTx, currentRx, currentTime)
        trafficStates[TYPE_MOBILE] = TrafficState(currentTx, currentRx, currentTime)
        trafficStates[TYPE_BACKGROUND] = TrafficState(currentTx, currentRx, currentTime)

        scheduleNextCheck(TYPE_TOTAL)
        if (isMobileNetwork) {
            scheduleNextCheck(TYPE_MOBILE)
        }
        if (!isForeground()) {
            scheduleNextCheck(TYPE_BACKGROUND)
        }
        // Listeners are registered last, after the baselines exist, so a closing callback finds a
        // state to diff.
        registerListeners()
    }

    /**
     * 停止
     */
    fun stop() {
        ApmLog.i(TAG, "stop")
        if (!isStarted) return
        // Cleared first, so any save or schedule call made during shutdown does nothing.
        isStarted = false
        checkRunnables.values.forEach {
            tekiApmHandler.removeCallbacks(it)
        }
        checkScheduled[TYPE_MOBILE] = false
        checkScheduled[TYPE_BACKGROUND] = false
        unregisterListeners()
        // Reports each window that is still open: total always, mobile if the last known network
        // was mobile, and background if the app is not in the foreground. The baselines are then
        // dropped, so a later start() begins fresh.
        checkTrafficFinal(TYPE_TOTAL)
        if (isMobileNetwork) checkTrafficFinal(TYPE_MOBILE)
        if (!isForeground()) checkTrafficFinal(TYPE_BACKGROUND)
        trafficStates.clear()
    }
}

/*
 * Detects whether the process was frozen. A background thread sleeps one second at a time and
 * treats any wake-up arriving more than two intervals late as a freeze. The thread records the
 * freeze under a lock and reports it together with the time since the app last went to the
 * background. isDuringFreeze lets a caller consume that record for a time window. The state field
 * moves from INIT to START on start, from START to STOP on stop, and back to INIT once the thread
 * leaves its loop.
 */
package com.zentezo.component.tekiapm.tracer.block

import android.os.Build
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.report.ApmReporter
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * @hide
 * @description: 当监控窗口卡顿区间，尝试检测是否因为App进程切换到后台被冻结了
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "方案废弃")
internal object FreezerAware {

    private const val TAG = "FreezerAware"
    private const val STATE_INIT = 0
    private const val STATE_START = 1
    private const val STATE_STOP = 2
    const val AWARE_INTERVAL = 1000L // 1s
    private const val THRESHOLD_FREEZE = AWARE_INTERVAL
    private val state = AtomicInteger(STATE_INIT)
    private val lock = Any()
    private var freezeFlag = false
    private var freezeDuration = 0L
    /**
     * Set by the background watcher registered in init and used only to compute the offset passed
     * to the report.
     */
    private var lastBackgroundTime: Long = 0L
    private var latestFreezeTime: Long = 0L

    init {
        AppStateWatcher.addBackgroundWatcher {
            lastBackgroundTime = System.currentTimeMillis()
        }
    }

    fun isDuringFreeze(startTime: Long): Pair<Boolean, Long> {
        if (state.get() != STATE_START) {
            return false to 0L
        }
        synchronized(lock) {
            ApmLog.i(
                TAG,
                "isDuringFreeze, startTime:$startTime, latestFreezeTime:$latestFreezeTime, freezeFlag:$freezeFlag"
            )
            // The flag is cleared on every read, so the first caller consumes a freeze. It counts
            // only if the freeze began at or after startTime.
            val isFreeze = freezeFlag
            freezeFlag = false
            return (isFreeze && latestFreezeTime >= startTime) to freezeDuration
        }
    }

    fun start() {
        if (state.get() != STATE_INIT) {
            return
        }
        state.set(STATE_START)
        thread(name = TAG) {
            while (state.get() == STATE_START) {
                val beforeTime = System.currentTimeMillis()
                Thread.sleep(AWARE_INTERVAL)
                val afterTime = System.currentTimeMillis()
                if (afterTime - beforeTime > AWARE_INTERVAL * 2) {
                    // For example, with before 1000 and after 4500, the elapsed 3500 exceeds 2000,
                    // so the duration is 2500 and latestFreezeTime is 2000.
                    val freezeDuration = afterTime - beforeTime - AWARE_INTERVAL
                    synchronized(lock) {
                        freezeFlag = true
                        this.freezeDuration = freezeDuration
                        latestFreezeTime = afterTime - this.freezeDuration
                    }
                    ApmLog.i(TAG, "has frozen!!, freezeDuration: $freezeDuration ms")
                    ApmReporter.reportUnExpectedResult("freeze",
                        Build.BRAND, "freeze duration:$freezeDuration",
                        (latestFreezeTime - lastBackgroundTime).toInt())
                }
            }
            // Only after this can start run again, so a start that closely follows stop is ignored
            // until the current sleep ends.
            state.set(STATE_INIT)
        }
    }

    fun stop() {
        if (state.get() != STATE_START) {
            return
        }
        state.set(STATE_STOP)
    }
}

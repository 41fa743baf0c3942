/*
 * Runs one task repeatedly at a fixed rate of delaySec seconds on a single-thread scheduled
 * executor, with the first run after the same delay. start and stop toggle the isActive flag. stop
 * shuts the executor down and drops it, and the next start builds a new one, so a stopped Timer
 * can be started again. A start call while active is ignored.
 */
package com.braratix.dns.wheel.impl

import android.util.Log
import com.braratix.dns.wheel.ITimer
import com.dorvinia.socket.network.util.NetUtil
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class Timer(var delaySec: Long, var task: Runnable) : ITimer {

    private val TAG = "DNS_RESOLVE.Timer"
    /**
     * isActive() also checks the executor, so a shut-down executor reports inactive even if this
     * flag is set.
     */
    private var isActive = AtomicBoolean(false)

    private var executor: ScheduledExecutorService? = null

    init {
        executor = Executors.newScheduledThreadPool(1, TimerThreadFactory("WheelTimer"))
    }

    override fun isActive(): Boolean {
        val executor = this.executor
        return (executor != null) && isActive.get() && !(executor.isShutdown)
    }

    override fun start() {
        if (isActive.get()) {
            NetUtil.logger.log(Log.WARN, TAG, "Timer is running now!!")
            return
        }
        if (executor == null) {
            NetUtil.logger.log(Log.DEBUG, TAG, "start() rebuild~")
            executor = Executors.newScheduledThreadPool(1)
        }
        val isShutdown = executor?.isShutdown
        val isTerminated = executor?.isTerminated
        NetUtil.logger.log(Log.DEBUG, TAG, "start()~, isShutdown=$isShutdown, isTerminated=$isTerminated")
        // delaySec is both the initial delay and the period, so 30 gives runs at 30s, 60s and 90s.
        // scheduleAtFixedRate throws if delaySec is zero or negative, and in that case isActive is
        // not set.
        executor?.scheduleAtFixedRate(task, delaySec, delaySec, TimeUnit.SECONDS)
        isActive.set(true)
    }

    override fun stop() {
        val executor = this.executor
        if (executor != null && !executor.isShutdown) {
            NetUtil.logger.log(Log.DEBUG, TAG, "stop()~")
            executor.shutdown()
            isActive.set(false)
            this.executor = null
        }
    }
}

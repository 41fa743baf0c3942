/*
 * Drives periodic callbacks for registered observers from one shared CountDownTimer that ticks
 * every 100 ms. Each observer owns an ObserverCountdown that loses 100 per tick and fires its
 * callback at zero before reloading its interval. Adding an observer posts a timer start through
 * WalrusMonitorUtils.post, and removing the last one posts a stop, so the timer runs only while
 * observers exist. Ticks arriving while the app is not in the foreground are skipped, so
 * countdowns pause instead of advancing.
 */
package com.zentezo.walrus.monitor.common

import android.os.CountDownTimer
import com.zentezo.component.basetool.common.AppStateWatcher
import java.util.concurrent.ConcurrentHashMap

object TimeObserverManager {

    // 观察者对应的计时器
    private val observers: ConcurrentHashMap<WalrusMonitorTimeObserver, ObserverCountdown> =
        ConcurrentHashMap()

    class ObserverCountdown(
        var interval: Long
    ) {
        private var remaining = interval

        // With interval 250, remaining goes 150, 50, then -50, so the callback fires on the third
        // tick (300 ms); intervals effectively round up to multiples of 100.
        fun tick(tickInterval: Long): Boolean {
            remaining -= tickInterval
            return if (remaining <= 0) {
                // Overshoot is dropped, not carried, so the period stays a whole number of ticks.
                remaining = interval
                true
            } else {
                false
            }
        }
    }

    private var timer: CountDownTimer? = null

    /**
     * A Long.MAX_VALUE duration keeps the timer ticking for as long as it is not cancelled; the
     * 100 ms step must match tick(100) below.
     */
    private class TickTimer : CountDownTimer(Long.MAX_VALUE, 100) {

        override fun onTick(millisUntilFinished: Long) {
            // 只有前台运行
            if (AppStateWatcher.isForeground == true) {
                observers.entries.forEach {
                    val needCallback = it.value.tick(100)
                    if (needCallback) {
                        it.key.onCallback(it.value.interval)
                        MonitorLogger.debug("walrus timer observer ${it.key} onCallback ${it.value.interval}")
                    }
                }
            }
        }

        override fun onFinish() {
            // 无需实现
        }
    }

    private fun startTimer() {
        // The null check keeps a single timer when several starts are posted.
        if (timer == null) {
            timer = TickTimer().apply {
                start()
            }
            MonitorLogger.debug("walrus timer started!")
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
        MonitorLogger.debug("walrus timer canceled!")
    }

    @Synchronized
    fun addObserver(callbackInterval: Long, observer: WalrusMonitorTimeObserver) {
        // For a known observer only the interval changes and its remaining count is kept, so the
        // new interval applies after the current countdown fires.
        val observerCountdown = observers[observer]
        if (observerCountdown == null) {
            // A new observer starts with a full interval, so its first callback comes one interval
            // after registration.
            observers[observer] = ObserverCountdown(callbackInterval)
        } else {
            // 已存在时更新callbackInterval, 其他不变
            observerCountdown.interval = callbackInterval
        }
        // 计时有观察者时才需要计时
        if (hasObservers()) {
            // This is posted on every add; startTimer ignores it if a timer already runs.
            scheduleTimerStart()
        }
    }

    fun hasObservers(): Boolean {
        return observers.size > 0
    }

    fun noObservers(): Boolean {
        return observers.isEmpty()
    }

    @Synchronized
    fun containsObserver(observer: WalrusMonitorTimeObserver): Boolean {
        return observers.containsKey(observer)
    }

    @Synchronized
    fun isEmpty(): Boolean {
        return observers.isEmpty()
    }

    @Synchronized
    fun removeObserver(observer: WalrusMonitorTimeObserver) {
        observers.remove(observer)
        // 为空时停止计时
        if (noObservers()) {
            scheduleTimerStop()
        }
    }

    @Synchronized
    fun removeObservers(observerList: List<WalrusMonitorTimeObserver>) {
        // Each removal can post its own stop; stopping when no timer exists only logs.
        observerList.forEach { removeObserver(it) }
    }

    // 开启计时器
    private fun scheduleTimerStart() {
        MonitorLogger.debug("start walrus timer")
        WalrusMonitorUtils.post {
            startTimer()
        }
    }

    // 停止计时器
    private fun scheduleTimerStop() {
        WalrusMonitorUtils.post {
            stopTimer()
        }
    }

}

/*
 * Runs registered interval tasks off one shared one-second RxJava tick, firing each started task
 * whose period has come round. addTask lazily starts the timer and registers the config. startTask
 * and pauseTask flip its inStart flag, and release disposes the timer, clears the list and resets
 * the counters. Every tick is handled under the same lock as the public methods. Once the list has
 * been seen empty on enough ticks, the timer releases itself and the next addTask creates a new
 * one.
 */
package com.zentezo.hy.basic.maven.interval.provider

import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.contract.BasicIIntervalTaskService
import com.zentezo.hy.basic.utils.BasicLogUtil
import schedulers.IoSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

class BasicIntervalTaskProvider : BasicIIntervalTaskService {

    /**
     * Ticks since the timer was created; each task's lastTime is stored on this scale.
     */
    private var tickCount: Long = 0L
    private var timerDisposable: Disposable? = null

    private val mTaskList: MutableList<BasicIntervalTaskConfig> by lazy {
        mutableListOf()
    }
    /**
     * Counts ticks that found the list empty; only release sets it back to zero.
     */
    private var idleCount: Long = 0L

    /**
     * Shared by callers and the tick callback, so list, counters and timer handle change under one
     * monitor.
     */
    private val lock: Any = Any()
    override fun addTask(config: BasicIntervalTaskConfig?) {
        config ?: return
        synchronized(lock) {
            // Called before the duplicate check, so re-adding a present config still restarts a
            // self-released timer.
            createTimer()
            if (!mTaskList.contains(config)) {
                mTaskList.add(config)
                BasicLogUtil.intervalTaskLog.info("BasicIntervalTaskProvider", "addTask", "任务 ${config.name} 添加")
            } else {
                BasicLogUtil.intervalTaskLog.info("BasicIntervalTaskProvider", "addTask", "任务 ${config.name} 已存在")
            }
        }
    }


    override fun isExistTask(config: BasicIntervalTaskConfig?): Boolean {
        synchronized(lock) {
            return config != null && mTaskList.contains(config)
        }
    }

    override fun pauseTask(config: BasicIntervalTaskConfig?) {
        synchronized(lock) {
            // lastTime is kept, so a resumed task stays on its old phase.
            config?.inStart = false
        }
    }

    override fun release() {
        synchronized(lock) {
            BasicLogUtil.intervalTaskLog.info("BasicIntervalTaskProvider", "release", "")
            // Also reached from inside the tick callback, which already holds this reentrant
            // monitor.
            timerDisposable?.takeUnless {
                (it.isDisposed)
            }?.dispose()
            timerDisposable = null
            mTaskList.clear()
            tickCount = 0L
            idleCount = 0L
        }
    }

    override fun removeTask(config: BasicIntervalTaskConfig?) {
        config ?: return
        synchronized(lock) {
            if (mTaskList.contains(config)) {
                mTaskList.remove(config)
                BasicLogUtil.intervalTaskLog.info("BasicIntervalTaskProvider", "removeTask", "任务 ${config.name}")
            }
        }
    }

    override fun startTask(config: BasicIntervalTaskConfig?) {
        synchronized(lock) {
            config?.inStart = true
        }
    }

    private fun createTimer() {
        // A non-null handle means a subscription exists, so at most one timer runs.
        if (timerDisposable != null) {
            return
        }
        timerDisposable = RxObservable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { second ->
                synchronized(lock) {
                    tickCount += 1
                    runDueTasks(tickCount)
                    // the timer is released once the list has stayed empty for a few ticks
                    if (mTaskList.isEmpty()) {
                        if (idleCount >= 3) {
                            BasicLogUtil.intervalTaskLog.info(
                                "BasicIntervalTaskProvider",
                                "createTimer",
                                "当前无定时任务，清理掉定时器"
                            )
                            // After this the timer handle is null, so the next addTask builds a
                            // fresh timer.
                            release()
                        }
                        idleCount++
                    }
                }
            }
    }

    private fun runDueTasks(tick: Long) {
        // Iterates a copy, because a runnable may add or remove tasks on this same thread
        // mid-loop.
        for (config in mTaskList.toList()) {
            try {
                // A zero interval would make the modulo below divide by zero.
                if (!config.inStart || config.interval <= 0L) {
                    continue
                }
                // With lastTime 0 the task is due at once; if it is marked at tick 5 with interval
                // 3, it next fires at 8, since (8-5)%3 is 0.
                if ((config.lastTime == 0L || (tick - config.lastTime) % config.interval == 0L) && config.runnable != null) {
                    config.lastTime = tick
                    // the first due period only marks the task and skips its run
                    if (config.isFirstPeriodExecute.not()) {
                        config.isFirstPeriodExecute = true
                        // Tasks later in the list are still checked on this tick.
                        continue
                    }
                    config.runnable?.run()
                }
            } catch (t: Throwable) {
                // A failing task is logged and the remaining tasks still run this tick.
                BasicLogUtil.intervalTaskLog.error(
                    "BasicIntervalTaskProvider",
                    "createTimer",
                    "任务 ${config.name} 执行异常，reason = ${t.message}"
                )
            }
        }
    }

    companion object {
    }
}

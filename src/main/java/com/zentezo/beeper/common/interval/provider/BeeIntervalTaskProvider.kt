/*
 * Runs registered tasks from one shared one-second Rx timer, which the first addTask starts and
 * release stops. On each tick, tickCount goes up and, under lock, a snapshot of the list is
 * checked to run every started task that is due. startTask and pauseTask only flip inStart.
 */
package com.zentezo.beeper.common.interval.provider

import com.zentezo.beeper.common.interval.bean.BeeIntervalTaskConfig
import com.zentezo.beeper.common.interval.contract.BeeIIntervalTaskService
import io.reactivex.disposables.Disposable
import schedulers.IoSchedulers
import java.util.concurrent.TimeUnit
import app.beeper.log.BeeperLogger
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

class BeeIntervalTaskProvider: BeeIIntervalTaskService {

    /**
     * 全部任务列表
     */
    private val taskListLazy: Lazy<MutableList<BeeIntervalTaskConfig>> = lazy {
        mutableListOf()
    }
    private var timerDisposable: Disposable? = null
    private val lock = Any()
    private var tickCount: Long = 0

    // Ticks once per second and runs the tasks that are due on each tick
    @Synchronized
    private fun createTimer() {
        // Together with @Synchronized, this check ensures concurrent addTask calls subscribe only
        // once.
        if (timerDisposable == null) {
            timerDisposable = RxObservable
                .interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.scheduler())
                .subscribe {
                    tickCount++
                    synchronized(lock) {
                        runDueTasks(tickCount)
                    }
                }
        }
    }

    private fun runDueTasks(count: Long) {
        // It walks a copy, so a runnable that adds or removes tasks cannot disturb the iteration,
        // and a throwing task is logged without stopping the others.
        getTaskList().toList().forEach { task ->
            try {
                if (task.inStart && task.interval > 0) {
                    // A task due for the first time fires at once. For example, with interval 3
                    // (seconds) and a first run at tick 2, it fires again at ticks 5 and 8.
                    if ((task.lastTime == 0L || ((count - task.lastTime) % task.interval == 0L)) && task.runnable != null) {
                        task.lastTime = count
                        // When this flag is false, the first due tick only records lastTime and
                        // sets the flag, so the first real run comes one interval later.
                        if (!task.isFirstPeriodExecute) {
                            task.isFirstPeriodExecute = true
                            return@forEach
                        }
                        task.runnable?.run()
                    }
                }
            } catch (e: Exception) {
                BeeperLogger.logCall("task = ${task.name} 定时任务执行异常，error = ${e.message}")
            }
        }
    }

    override fun addTask(config: BeeIntervalTaskConfig?) {
        config?.let { task ->
            createTimer()
            synchronized(lock) {
                if (!getTaskList().contains(task)) {
                    getTaskList().add(task)
                }
            }
        }
    }

    override fun removeTask(config: BeeIntervalTaskConfig?) {
        config?.let { task ->
            synchronized(lock) {
                if (getTaskList().contains(task)) {
                    getTaskList().remove(task)
                }
            }
        }
    }

    override fun startTask(config: BeeIntervalTaskConfig?) {
        config?.let { task ->
            task.inStart = true
        }
    }

    override fun pauseTask(config: BeeIntervalTaskConfig?) {
        config?.let { task ->
            task.inStart = false
        }
    }

    override fun release() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            // Nulling the field lets a later addTask create a fresh timer.
            timerDisposable = null
        }
        synchronized(lock) {
            getTaskList().clear()
        }
    }

    private fun getTaskList() = taskListLazy.value
}

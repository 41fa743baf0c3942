/*
 * Keeps tasks that callers hand back as zombies and later either restarts them or reports them
 * failed, charging each one for the time it waited against its totalTimeout. saveTask queues a
 * task with its save time. A timer built in init with CHECK_INTERVAL and the given looper drives
 * onTimeCheck, and startTask or redoTasks drains the whole queue at once. Results and restarts go
 * out through mLongCallback. mLastTaskTime, refreshed by onNetCoreStartTask, lets the timer
 * restart a task only after the net core has gone RETRY_INTERVAL without starting one.
 */
package com.dorvinia.cylavik.itnet.services.stn

import android.os.Looper

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.util.NetUtil

import java.util.Collections
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class ZombieTaskManager(looper: Looper, private val mLongCallback: Callback) {

    /**
     * saveTime is the NetUtil.now() reading at save time; elapsed time is measured from it and
     * deducted from task.totalTimeout on restart.
     */
    data class ZombieTask(val task: Task, val saveTime: Long)

    /**
     * ConcurrentLinkedQueue iterators are weakly consistent and support remove, which the scan
     * loops below rely on.
     */
    var mTaskList: Queue<ZombieTask> = ConcurrentLinkedQueue()
        set(value) {
            MethodTracer.j(10140)
            field = value
            MethodTracer.m(10140)
        }
    /**
     * Time of the last net-core task start; the retry branch of onTimeCheck needs at least
     * RETRY_INTERVAL since it.
     */
    private var mLastTaskTime: Long = 0

    companion object {
        const val CHECK_INTERVAL = 3000L
        const val RETRY_INTERVAL = 30000L
    }

    init {
        mLastTaskTime = NetUtil.now()
        NetUtil.createTimer(CHECK_INTERVAL, looper, ::onTimeCheck)
    }

    private fun notifyResult(kEctLocal: Int, kEctLocalTaskTimeout: Int, kTaskFailHandleTaskEnd: Int, task: Task, l: Long) {
        MethodTracer.j(10136)
        // Puts 3 ahead of the caller's codes; both callers pass (2, -1, -14) and the wait time.
        mLongCallback.onTaskResultLong(3, kEctLocal, kEctLocalTaskTimeout, kTaskFailHandleTaskEnd, task, l)
        MethodTracer.m(10136)
    }

    private fun notifyStartTask(task: Task) {
        MethodTracer.j(10137)
        mLongCallback.startTask(task)
        MethodTracer.m(10137)
    }

    //定时检查
    private fun onTimeCheck(): Boolean {
        MethodTracer.j(10138)
        val now = NetUtil.now()
        // Read once, so every task in this pass is compared against the same idle time.
        val lastTaskTime = mLastTaskTime
        mTaskList.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                val costTime = now - task.saveTime
                // Example: totalTimeout 15000 and saved 16000 ms ago means the budget is spent, so
                // the task is reported failed and dropped.
                if (costTime >= task.task.totalTimeout) {
                    NetUtil.info(NetUtil.logger, "task end callback zombie timeout taskId=${task.task.taskId};cmdId=${task.task.cmdId}, cgi=${task.task.cgi}, err(2, -1), cost=$costTime")
                    notifyResult(2, -1, -14, task.task, costTime)
                    iterator.remove()
                } else if (costTime >= RETRY_INTERVAL && now - lastTaskTime >= RETRY_INTERVAL) {
                    //startTask zombie
                    task.task.totalTimeout -= costTime.toInt()
                    // Example: totalTimeout 40000, saved 31000 ms ago, and no net-core start for
                    // 31000 ms leaves a budget of 9000, and the task is restarted and dequeued.
                    // Tasks matching neither branch stay queued.
                    NetUtil.info(NetUtil.logger, "task start zombie taskId=${task.task.taskId};cmdId=${task.task.cmdId}, totalTimeout=${task.task.totalTimeout}")
                    notifyStartTask(task.task)
                    iterator.remove()
                }
            }
        }
        MethodTracer.m(10138)
        return true
    }

    /**
     * 保存为僵尸任务，网络状态敏感的任务不保存
     */
    fun saveTask(task: Task, taskCostTime: Long): Boolean {
        MethodTracer.j(10142)
        if (task.networkStatusSensitive) {
            MethodTracer.m(10142)
            return false
        }
        // Charges the time already spent, so 20000 minus 5000 leaves 15000. The task keeps this
        // change even if it is rejected below.
        task.totalTimeout -= taskCostTime.toInt()
        //剩余少于3秒不保存
        if (CHECK_INTERVAL >= task.totalTimeout) {
            // A remaining budget of exactly 3000 also returns false, since the test is >=.
            MethodTracer.m(10142)
            return false
        }
        val zombieTask = ZombieTask(task, NetUtil.now())
        // Marks the task as a zombie and resets its retry count before it is queued.
        task.zombie = true
        task.retryCount = 0
        mTaskList.add(zombieTask)
        NetUtil.info(NetUtil.logger, "task end callback zombie saveTask taskId=${task.taskId};cmdId=${task.cmdId}, totalTimeout=${task.totalTimeout}")
        MethodTracer.m(10142)
        return true
    }

    fun stopTask(taskId: Int): Boolean {
        MethodTracer.j(10144)
        mTaskList.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                // Removes only the first entry with this id and returns true; false if none
                // matches.
                if (taskId == task.task.taskId) {
                    iterator.remove()
                    MethodTracer.m(10144)
                    return true
                }
            }
        }
        MethodTracer.m(10144)
        return false
    }

    fun hasTask(taskId: Int): Boolean {
        MethodTracer.j(10146)
        val any = mTaskList.any {
            taskId == it.task.taskId
        }
        MethodTracer.m(10146)
        return any
    }

    fun clearTasks() {
        MethodTracer.j(10147)
        mTaskList.clear()
        MethodTracer.m(10147)
    }


    fun redoTasks() {
        MethodTracer.j(10149)
        startTask()
        MethodTracer.m(10149)
    }

    fun onNetCoreStartTask() {
        MethodTracer.j(10150)
        mLastTaskTime = NetUtil.now()
        MethodTracer.m(10150)
    }

    fun startTask() {
        MethodTracer.j(10151)
        if (mTaskList.isEmpty()) {
            MethodTracer.m(10151)
            return
        }
        // Drain into a copy, so tasks saved during the callbacks land in the emptied queue rather
        // than this batch.
        ArrayList<ZombieTask>().apply {
            // poll returns null once the queue is empty, which breaks the loop.
            while (true) add(mTaskList.poll() ?: break)
            // Ascending order, so a lower priority value is handled first.
            Collections.sort(this) { o1, o2 -> o1.task.priority - o2.task.priority }
            (this.map {
                //已超时，回调失败
                val now = NetUtil.now()
                val costTime = now - it.saveTime
                if (costTime >= it.task.totalTimeout) {
                    NetUtil.info(NetUtil.logger, "task end callback zombie start timeout, taskId=${it.task.taskId};cmdId=${it.task.cmdId};cgi=${it.task.cgi}, err(2, -1), cost=$costTime")
                    notifyResult(2, -1, -14, it.task, costTime)
                } else {
                    //启动
                    it.task.totalTimeout -= costTime.toInt()
                    // Unlike onTimeCheck, a task is restarted here without regard to
                    // RETRY_INTERVAL or mLastTaskTime.
                    NetUtil.info(NetUtil.logger, "task start zombie taskId=${it.task.taskId};cmdId=${it.task.cmdId}, totalTimeout=${it.task.totalTimeout}")
                    notifyStartTask(it.task)
                }
            })
        }
        MethodTracer.m(10151)
    }

}

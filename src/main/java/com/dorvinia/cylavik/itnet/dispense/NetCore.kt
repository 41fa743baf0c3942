/*
 * NetCore is a single shared coordinator that validates network tasks, picks a short-link or
 * long-link task manager for each, and turns their results into hook callbacks. Tasks enter
 * through startTask, which checks and normalises them, ends rejected ones through the hook with an
 * error code, and holds them in a bounded queue while the network is disabled. startTaskImpl then
 * picks the channel. Non-final failures are parked in the zombie task manager and redone on
 * reconnects and network changes. init must run first, because the zombie manager, hook and
 * dynamic timeout are lateinit and used by almost every method.
 */
package com.dorvinia.cylavik.itnet.dispense

import android.os.Looper

import com.dorvinia.cylavik.itnet.services.stn.ActiveLogic
import com.dorvinia.cylavik.itnet.services.stn.Callback
import com.dorvinia.cylavik.itnet.services.stn.DynamicTimeout
import com.dorvinia.cylavik.itnet.services.stn.NetCoreCallback
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.cylavik.itnet.services.stn.ZombieTaskManager
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.task.TaskManager
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.NetUtil.info
import com.dorvinia.socket.network.util.NetUtil.logger
import com.dorvinia.socket.network.util.NetUtil.now
import com.dorvinia.socket.network.util.TAGUtils
import com.dorvinia.socket.network.util.hexToDec

import java.util.Queue
import java.util.concurrent.ArrayBlockingQueue

object NetCore : Callback, NetCoreCallback {

    const val kFastSendUseLonglinkTaskCntLimit = 0

    private lateinit var source: NetSource

    /**
     * Starts false, so tasks are queued and onNetworkChange does nothing until enableNet(true) is
     * called.
     */
    private var mEnableNet = false

    // Tasks started while the network is disabled
    private val mWaiting: Queue<Task> = ArrayBlockingQueue<Task>(32)

    /**
     * Holds tasks whose failure was not final so they can be redone later; it is created in init
     * with this object as its callback.
     */
    private lateinit var mZombieTaskManager: ZombieTaskManager

    /**
     * Every task end reaches the caller through this hook, as onTaskEndLong or onTaskEndShort.
     */
    private lateinit var mNetHook: INetHook

    var mShortLinkTaskManager: TaskManager? = null

    var mLongLinkTaskManager: TaskManager? = null

    /**
     * Built from the hook in init and reset on every network change while the network is enabled.
     */
    lateinit var mDynamicTimeout: DynamicTimeout

    /**
     * Fills mustLongLinkOps from the long-link config, converting each entry with hexToDec. It
     * does nothing when the set already has entries, so calling init again does not add
     * duplicates.
     */
    private fun initLongLinkOps() {

        if (NetSource.mustLongLinkOps.isNullOrEmpty()) {

            NetSource.allNetConf.longLink.longLinkOps?.let { longLinkOps ->

                if (longLinkOps.isNotEmpty()) {

                    for (mustLongLinkOp in NetSource.allNetConf.longLink.longLinkOps) {
                        NetSource.mustLongLinkOps.add(hexToDec(mustLongLinkOp))
                    }

                }

            }

        }

    }


    /**
     * Drops tasks from the long-link manager, the zombie manager, the waiting queue and the
     * short-link manager, in that order; enableNet(false) uses it.
     */
    fun clearTasks() {
        mLongLinkTaskManager?.clearTasks()
        mZombieTaskManager.clearTasks()
        mWaiting.clear()
        mShortLinkTaskManager?.clearTasks()
    }

    /**
     * Maps the long-link status to an overall value and a long-link value, which are only logged.
     * Status 3 logs nothing, 4 gives (0, 2), 0 or 1 gives (1, 1), and 2 gives (2, 2). A null or
     * other status leaves the overall value at 0 and the long-link value as the raw status.
     */
    internal fun connStatusCallBack() {

        var all_connstatus = 0

        val longStatus = mLongLinkTaskManager?.connectStatus()
        var longlink_connstatus = longStatus

        when (longStatus) {
            3 -> {
                return
            }

            4 -> {
                all_connstatus = 0
                longlink_connstatus = 2
            }

            0, 1 -> {
                all_connstatus = 1
                longlink_connstatus = 1
            }

            2 -> {
                all_connstatus = 2
                longlink_connstatus = 2
            }
        }
        info(
            logger,
            "reportNetConnectInfo all_connstatus=$all_connstatus, longlink_connstatus=$longlink_connstatus"
        )
    }

    fun enableNet(enable: Boolean) {
        info(logger, "enableNet=$enable")
        // Repeating the current state does nothing, so queued tasks are never replayed twice.
        if (enable == mEnableNet)
            return;

        mEnableNet = enable

        if (!mEnableNet) {
            clearTasks()
        } else {
            // Queued tasks go straight to startTaskImpl in arrival order, because startTask
            // already validated them before queueing.
            for (task in mWaiting) {
                startTaskImpl(task)
            }
            mWaiting.clear()
            // This must come after mEnableNet is set, since onNetworkChange returns at once while
            // the network is disabled.
            onNetworkChange(true)
        }

    }

    /**
     * Searches the waiting queue, then the long-link, zombie and short-link managers, and stops at
     * the first match.
     */
    fun hasTask(taskId: Int): Boolean {

        for (task in mWaiting) {
            if (taskId == task.taskId) {
                return true
            }
        }
        if (mLongLinkTaskManager?.hasTask(taskId) == true) {
            return true
        }
        if (mZombieTaskManager.hasTask(taskId)) {
            return true
        }
        // The short-link manager must be set here, because !! throws when it is null.
        return mShortLinkTaskManager?.hasTask(taskId)!!
    }

    fun init(looper: Looper, netSource: NetSource, hook: INetHook) {
        // This wraps the process-wide default handler, so uncaught exceptions on any thread are
        // printed and then passed on to the previous handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            throwable.printStackTrace()
            previousHandler?.uncaughtException(thread, throwable)
        }
        this.mNetHook = hook
        this.source = netSource
        initLongLinkOps()
        this.mDynamicTimeout = DynamicTimeout(hook)
        // The subscription only happens if the long-link manager was assigned before init;
        // otherwise the safe call skips it.
        this.mLongLinkTaskManager?.subscribe(::onLongLinkConnStatusChange)
        mZombieTaskManager = ZombieTaskManager(looper, this)
    }

    override fun onLongLinkConnStatusChange(status: Pair<Int, String>) {
        // Status 2 is the same connected value that connectStatus() is compared against elsewhere,
        // so parked tasks are redone once the long link connects.
        if (2 == status.first) {
            mZombieTaskManager.redoTasks()
        }
        connStatusCallBack()
    }

    override fun onLongLinkNetworkError(errType: Int, errCode: Int, ip: String?, port: Int) {

        if (errType == 0) {
            mZombieTaskManager.redoTasks()
        }
    }

    fun onNetworkChange(connected: Boolean) {

        if (!mEnableNet) {
            return
        }

        // Timeout state is reset before any task is redone, so retried tasks start from fresh
        // timeout status.
        mDynamicTimeout.resetStatus()

        mLongLinkTaskManager?.NetworkChange(connected)

        mZombieTaskManager.redoTasks()

        mShortLinkTaskManager?.redoTasks()
    }

    override fun onTaskResultLong(
        from: Int,
        errType: Int,
        errCode: Int,
        failHandle: Int,
        task: Task,
        taskCostTime: Long
    ): Int {

        // A result is final when errType is 0 or failHandle is -14. Final results and results with
        // from equal to 3 go straight to the hook, whose return value is passed back.
        if (errType == 0 || -14 == failHandle) {
            return mNetHook.onTaskEndLong(
                task.taskId,
                task.cmdId,
                task.userContext,
                errType,
                errCode
            )
        }

        if (3 == from) {
            return mNetHook.onTaskEndLong(
                task.taskId,
                task.cmdId,
                task.userContext,
                errType,
                errCode
            )
        }

        // Otherwise the task is offered to the zombie manager. For example, errType 1, failHandle
        // 0 and from 2 with saveTask true returns 0 and does not call the hook yet.
        if (!mZombieTaskManager.saveTask(task, taskCostTime)) {
            return mNetHook.onTaskEndLong(
                task.taskId,
                task.cmdId,
                task.userContext,
                errType,
                errCode
            )
        }

        return 0
    }

    override fun onTaskResultShort(
        from: Int,
        errType: Int,
        errCode: Int,
        failHandle: Int,
        task: Task,
        taskCostTime: Long
    ): Int {
        // Unlike the long-link path, errType -15 is also final here.
        if (errType == 0 || -14 == failHandle || errType == -15) {
            return mNetHook.onTaskEndShort(
                task.taskId,
                task.cmdId,
                task.userContext,
                errType,
                errCode
            )
        }

        if (3 == from) {
            return mNetHook.onTaskEndShort(
                task.taskId,
                task.cmdId,
                task.userContext,
                errType,
                errCode
            )
        }

        if (!mZombieTaskManager.saveTask(task, taskCostTime)) {
            return mNetHook.onTaskEndShort(
                task.taskId,
                task.cmdId,
                task.userContext,
                errType,
                errCode
            )
        }

        return 0
    }

    fun ready(): Boolean {
        // Returns false when no long-link manager is set.
        return mLongLinkTaskManager?.ready() ?: false
    }

    fun redoTasks() {

        // This forces a fresh long-link connection, then redoes long-link, zombie and short-link
        // tasks in that order.
        mLongLinkTaskManager?.disconnect(10000)

        mLongLinkTaskManager?.makeSureConnected()

        mLongLinkTaskManager?.redoTasks()

        mZombieTaskManager.redoTasks()

        mShortLinkTaskManager?.redoTasks()
    }

    override fun retryTasks(errType: Int, errCode: Int, failHandle: Int, srcTaskId: Int) {
        mShortLinkTaskManager?.retryTasks(errType, errCode, failHandle, srcTaskId)

        mLongLinkTaskManager?.retryTasks(errType, errCode, failHandle, srcTaskId)
    }

    fun setReady(ready: Boolean) {
        mLongLinkTaskManager?.setReady(ready)
    }

    override fun startReset() {
        LogUtils.info("${TAGUtils.TAG_ITNET}", "startReset() reset connect")
        mLongLinkTaskManager?.resetConnect()
        mLongLinkTaskManager?.disconnect(10000)
    }

    /**
     * Checks run in a fixed order, and each failure is reported through onTaskEndLong with errType
     * 2: an invalid task gives -12, channelSelect 0 gives -5, an offline network-sensitive task
     * gives -6, and a full queue gives -3.
     */
    override fun startTask(task: Task) {

        if (!validAndInitDefault(task)) {
            mNetHook.onTaskEndLong(task.taskId, task.cmdId, task.userContext, 2, -12)
            return
        }

        // This check sees the value after validAndInitDefault. For example, channelSelect 1 with
        // no cgi becomes 0 and ends with -5.
        if (task.channelSelect == 0) {
            mNetHook.onTaskEndLong(task.taskId, task.cmdId, task.userContext, 2, -5)
            return
        }

        if (task.networkStatusSensitive) {
            // The task is refused only when getNetInfo() is -1 and the long link is not connected
            // (status 2). A connected long link lets it through.
            if (-1 == mNetHook.getNetInfo() && (mLongLinkTaskManager == null || 2 != mLongLinkTaskManager?.connectStatus())) {
                mNetHook.onTaskEndLong(task.taskId, task.cmdId, task.userContext, 2, -6)
                return
            }
        }

        if (!mEnableNet) {
            info(logger, "Network not enable yet, cache it!")
            // The queue holds 32 tasks. A task that does not fit is ended as a start failure.
            if (!mWaiting.offer(task)) {
                mNetHook.onTaskEndLong(task.taskId, task.cmdId, task.userContext, 2, -3)
            }
            return
        }

        startTaskImpl(task)
    }

    /**
     * channelSelect is a bit set: bit 1 allows the short link and bit 2 the long link, so 3 allows
     * both.
     */
    internal fun startTaskImpl(task: Task) {

        if (mLongLinkTaskManager == null || 2 != mLongLinkTaskManager?.connectStatus()) {
            // A missing long link is only requested when the task may use it.
            if (0 != task.channelSelect and 2) {
                // Only reconnect when the app went to foreground within the last 15 minutes
                if (ActiveLogic.foreground && 900000 >= now() - ActiveLogic.lastForegroundChangeTime()) {
                    mLongLinkTaskManager?.makeSureConnected()
                }
            }
        }

        // Commands listed in mustLongLinkOps are forced onto the long link, overriding the task's
        // own choice, even if the long link is not connected.
        if (NetSource.mustLongLinkOps.contains(task.cmdId)) {
            info(logger, "EVENT_NET  走的是长链接:${task.cmdId}")
            task.channelSelect = 2
        }

        info(logger, "EVENT_NET  task.channelSelect is ${task.channelSelect}")

        // 1: short link, 2: long link, -1: no link chosen
        var errType = -1
        var result = when (task.channelSelect) {
            1 -> {
                errType = 2
                // Requires a short-link manager, because !! throws when it is null.
                mShortLinkTaskManager?.startTask(task)!!
            }

            2 -> {
                errType = 1
                if (mLongLinkTaskManager == null) false else {
                    mLongLinkTaskManager!!.startTask(task)
                }
            }

            3 -> {
                // With both channels allowed, the long link is used only when it is connected.
                var useLong = mLongLinkTaskManager != null && 2 == mLongLinkTaskManager?.connectStatus()

                if (useLong && 1 == task.channelStrategy) {
                    // Elvis binds tighter than <=, so a null count counts as 0. With strategy 1, a
                    // long link holding 3 tasks sends this task to the short link.
                    useLong = mLongLinkTaskManager?.taskCount() ?: 0 <= 0
                }

                if (!useLong) {
                    errType = 2
                    mShortLinkTaskManager!!.startTask(task)
                } else {
                    if (mLongLinkTaskManager == null) false else {
                        errType = 1
                        mLongLinkTaskManager!!.startTask(task)
                    }
                }
            }

            else -> false
        }

        // The (2, -3) failure is reported on the callback that matches the channel that was tried.
        if (!result) {
            info(
                logger,
                "taskId=${task.taskId};cmdId=${task.cmdId}, error starttask (2, -3)"
            )
            if (errType == 2) {
                info(logger, " start 失败，回调短链接")
                mNetHook.onTaskEndShort(task.taskId, task.cmdId, task.userContext, 2, -3)
            } else if (errType == 1) {
                info(logger, " start 失败，回调长链接")
                mNetHook.onTaskEndLong(task.taskId, task.cmdId, task.userContext, 2, -3)
            }

        } else {
            // A successful start is reported to the zombie manager.
            mZombieTaskManager.onNetCoreStartTask()
        }

    }


    /**
     * Returns 2, 1 or 3 for the short-link, long-link or zombie manager that stopped the task, and
     * -1 if none did. The short-link manager is required because of !!.
     */
    fun stopTask(taskId: Int): Int {

        if (mShortLinkTaskManager?.stopTask(taskId)!!) {
            return 2
        }

        mLongLinkTaskManager?.let {
            if (it.stopTask(taskId)) {
                return 1
            }
        }

        if (mZombieTaskManager.stopTask(taskId)) {
            return 3
        }
        info(logger, "task not found taskId=$taskId")
        return -1
    }

    internal fun validAndInitDefault(task: Task): Boolean {
        val sp = task.serverProcessCost

        // A server process cost above 120000 or more than 30 retries rejects the task, and the
        // task is left unchanged.
        if (120000 < sp) {
            return false
        }

        if (30 < task.retryCount) {
            return false
        }

        // A total timeout is capped at 600000; for example, 900000 becomes 600000.
        if (600000 < task.totalTimeout) {
            task.totalTimeout = 600000L
        }

        // A short-link task without a cgi cannot use the short link
        if (0 != task.channelSelect and 1) {
            // A null cgi and an empty cgi are treated alike.
            val cgi = task.cgi ?: ""
            if (cgi.isNullOrEmpty()) {
                // Clearing only bit 1 keeps the long-link choice; for example, channelSelect 3
                // becomes 2.
                task.channelSelect =
                    task.channelSelect and 1.inv()
            }
        }

        // A negative retry count means default, so -1 becomes 2; 0 is kept.
        if (task.retryCount < 0) {
            task.retryCount = 2
        }
        return true
    }
}

/*
 * Each task is wrapped in a TaskProfile that records its times and sizes. runOnStartTask encodes
 * each unsent profile into the shared mCodecBuf and writes it, while the LongLink callbacks
 * (onRecv, onSend, onSendEnd, onResponse) match incoming events to profiles by task id. A profile
 * leaves the queue through endTask, which reports the result and elapsed time to mLinkCallback,
 * followed by removeFinish. A startSendTime of 0 means the profile has not been written yet, so a
 * failed send and redoTasks both reset it to 0 to have the task written again.
 */
package com.dorvinia.tcp

import com.dorvinia.cylavik.itnet.services.stn.ActiveLogic
import com.dorvinia.cylavik.itnet.services.stn.Callback
import com.dorvinia.cylavik.itnet.services.stn.DynamicTimeout
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.task.TaskManager
import com.dorvinia.socket.network.task.TaskProfile
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils

import java.nio.ByteBuffer
import java.util.Queue

import kotlin.coroutines.CoroutineContext

/**
 * The task manager of the long link (loaded by name by ComponentInject): queues the net core's
 * tasks, writes each one to the link once it is connected, and ends it with its answer, when it
 * was only to be sent, or at its timeout. Answers for no queued task are pushes.
 */
class LongLinkTaskManager(
    dynamicTimeout: DynamicTimeout,
    activeLogic: ActiveLogic,
    private val mLinkCallback: Callback,
    netSource: NetSource,
    netHook: INetHook,
    context: CoroutineContext
) : TaskManager(netHook, context), LongLink.Callback {

    private val TAG = TAGUtils.TAG_TCP + ".LongLinkTaskManager"
    /**
     * This manager passes itself as the link's callback, so the link's receive and send events
     * arrive in onRecv, onResponse, onSend and onSendEnd below.
     */
    private val mLongLink = LongLink(netSource, netHook, this, context)
    private val mConnectMonitor = LongLinkConnectMonitor(mLongLink, activeLogic, netHook)

    init {
        // Tasks queued while connecting go out as soon as the link is up.
        mLongLink.linkStatus.subscribe { if (2 == it.first) triggerSend() }
        // Property initializers and init blocks run in declaration order, so the link and its
        // monitor exist before the loop starts.
        runLoop()
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(status: Any) {
        // The cast checks only that status is a function; its parameter types are erased, so a
        // function of another type fails only when a status is delivered to it.
        val listener = status as (Pair<Int, String>) -> Unit
        mLongLink.linkStatus.subscribe { listener(it) }
    }

    override fun makeSureConnected() {
        // The base class's bookkeeping runs first; then the monitor is asked to connect the link.
        super.makeSureConnected()
        mConnectMonitor.makeSureConnected()
    }

    override fun ready(): Boolean = mLongLink.ready

    override fun setReady(r: Boolean) {
        mLongLink.ready = r
    }

    override fun getLongLinkConnectMonitor(): Any = mConnectMonitor

    override fun connectStatus(): Int = mLongLink.connectStatus

    /**
     * Counts every queued profile, including those already written that are still waiting for an
     * answer.
     */
    override fun taskCount(): Int = mTaskList.size

    override fun disconnect(what: Int) = mLongLink.disconnect(what)

    override fun resetConnect() = mLongLink.resetConnect()

    override fun NetworkChange(isNetworkChange: Boolean) {
        mConnectMonitor.NetworkChange(isNetworkChange)
    }

    override fun startTask(task: Task): Boolean {
        val profile = TaskProfile(task)
        // The profile is the context the task ends with, so its times reach onTaskEndLong.
        task.userContext = profile
        // When the queue rejects the profile, nothing is sent, and the task still carries the
        // profile as its userContext.
        if (!mTaskList.offer(profile)) {
            return false
        }
        triggerSend()
        return true
    }

    override fun stopTask(taskId: Int): Boolean {
        // Only a queued task can be stopped; an unknown id returns false and the link is not
        // touched.
        val profile = mTaskList.firstOrNull(TaskIdPredicate(taskId)) ?: return false
        mTaskList.remove(profile)
        mLongLink.stop(taskId)
        return true
    }

    override fun clearTasks() {
        // No onTaskResultLong report is made for the tasks dropped here.
        mTaskList.clear()
        mLongLink.clear()
    }

    override fun runOnTimeout(tasks: Queue<TaskProfile>, finished: MutableList<TaskProfile>) {
        val now = NetUtil.now()
        for (profile in tasks) {
            // The check measures time from startTaskTime. For example, a task started at 1000 with
            // a totalTimeout of 5000 ends on any scan at 6000 or later.
            if (now - profile.startTaskTime >= profile.task.totalTimeout) {
                NetUtil.info(NetUtil.logger, "$TAG task timeout, taskId=${profile.task.taskId};cmdId=${profile.task.cmdId}")
                // endTask only adds the profile to finished; it stays in tasks while this loop
                // runs.
                endTask(profile, finished, 2, -1, -15)
            }
        }
    }

    override fun runOnStartTask(tasks: Queue<TaskProfile>, finished: MutableList<TaskProfile>) {
        for (profile in tasks) {
            // Already written to the link: it waits for its answer or its timeout.
            if (profile.transferProfile.startSendTime > 0) {
                continue
            }
            // Status 2 is taken as connected, as in the init subscription. The first unsent task
            // met on a link that is not connected starts a connect and ends the pass.
            if (2 != mLongLink.connectStatus) {
                makeSureConnected()
                return
            }
            val task = profile.task
            // One buffer serves every task, so it is cleared before each encode.
            mCodecBuf.reset()
            profile.transferProfile.loopStartTaskTime = NetUtil.now()
            if (0 != req2Buf(task.taskId, task.cmdId, profile, mCodecBuf, TAG)) {
                // An encode failure ends the task with errType 4 and failHandle -14, as a decode
                // failure does in onResponse.
                endTask(profile, finished, 4, -1, -14)
                continue
            }
            // Over the frequency or flow limit: the rest wait for the next scan.
            if (!mNetHook.avalancheCheck(task, mCodecBuf.size())) {
                NetUtil.warn(NetUtil.logger, "$TAG Flow control break longlink loop")
                // This task and any later ones keep a startSendTime of 0, so the next pass tries
                // them again.
                return
            }
            // The time is set before send so that the profile counts as written; a refused send
            // sets it back to 0.
            profile.transferProfile.startSendTime = NetUtil.now()
            profile.transferProfile.sendDataSize = mCodecBuf.size()
            if (!mLongLink.send(task, ByteBuffer.wrap(mCodecBuf.toByteArray()))) {
                profile.transferProfile.startSendTime = 0
            }
        }
    }

    override fun retryTasks(cmdID: Int, channelID: Int, errType: Int, errorCode: Int) {
        // The arguments are ignored; a retry is just another send pass.
        triggerSend()
    }

    /**
     * Tasks written to a link that is gone are written again on the next one.
     */
    override fun redoTasks() {
        for (profile in mTaskList) {
            profile.transferProfile.startSendTime = 0
        }
        triggerSend()
    }

    override fun onRecv(taskId: Int, cmdId: Int, cachedSize: Int, totalSize: Int, startReadTime: Long): Int {
        // The read start is stamped only if the task is still queued, but the hook is told of
        // every read.
        mTaskList.firstOrNull(TaskIdPredicate(taskId))?.receiveStartTime = startReadTime
        mNetHook.onRecv(taskId, cmdId, cachedSize, totalSize)
        return 0
    }

    override fun onResponse(taskId: Int, cmdId: Int, errorType: Int, errorCode: Int, body: ByteArray) {
        val profile = mTaskList.firstOrNull(TaskIdPredicate(taskId))
        if (null == profile) {
            // Only an answer that matches no queued task can be a push; the hook decides whether
            // it is one, and any other such answer is dropped.
            if (mNetHook.isPushCmdId(taskId, cmdId, body)) {
                mNetHook.onPush(taskId, cmdId, body)
            }
            return
        }
        val now = NetUtil.now()
        profile.receiveEndTime = now
        profile.transferProfile.lastReceivePkgTime = now
        profile.transferProfile.receiveDataSize = body.size
        // A decode result of 0 means success; any other value becomes the error code.
        val decodeResult = mNetHook.buf2Resp(taskId, cmdId, profile, body, TAG)
        profile.transferProfile.loopEndTaskTime = NetUtil.now()
        // A local list is used because endTask only collects profiles; removeFinish then takes
        // them out of mTaskList.
        val finished = ArrayList<TaskProfile>()
        if (0 == decodeResult) {
            endTask(profile, finished, 0, 0, 0)
            // Clears the last network error.
            mLinkCallback.onLongLinkNetworkError(0, 0, "", 0)
        } else {
            NetUtil.info(NetUtil.logger, "$TAG task buf2Resp error, taskId=$taskId;cmdId=$cmdId, result=$decodeResult")
            // A decode failure uses errType 4 and failHandle -14, with the decoder's result as the
            // code.
            endTask(profile, finished, 4, decodeResult, -14)
        }
        removeFinish(mTaskList, finished)
    }

    override fun onSend(taskId: Int) {
        mTaskList.firstOrNull(TaskIdPredicate(taskId))?.sendStartTime = NetUtil.now()
    }

    override fun onSendEnd(taskId: Int) {
        val profile = mTaskList.firstOrNull(TaskIdPredicate(taskId)) ?: return
        // The end time is stamped for every task, but only a send-only task is ended here.
        profile.sendEndTime = NetUtil.now()
        // A send-only task ends once it is written.
        if (profile.task.sendOnly) {
            val finished = ArrayList<TaskProfile>()
            endTask(profile, finished, 0, 0, 0)
            removeFinish(mTaskList, finished)
        }
    }

    private fun endTask(profile: TaskProfile, finished: MutableList<TaskProfile>, errType: Int, errCode: Int, failHandle: Int) {
        profile.endTaskTime = NetUtil.now()
        finished.add(profile)
        // The elapsed time reported is endTaskTime minus startTaskTime. For example, a task that
        // starts at 1000 and ends at 3500 reports 2500.
        mLinkCallback.onTaskResultLong(1, errType, errCode, failHandle, profile.task, profile.endTaskTime - profile.startTaskTime)
    }
}

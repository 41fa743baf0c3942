/*
 * Runs short-link tasks by encoding each queued request, launching one coroutine job per send,
 * decoding replies and ending tasks on error or timeout. startTask wraps a Task in a TaskProfile,
 * adds it to mTaskList and wakes the inherited loop. That loop calls runOnStartTask, which encodes
 * into the shared mCodecBuf and hands the bytes to httpSendRecv. onResponse decodes a reply and
 * runOnTimeout ends overdue tasks, both through singleRespHandle or the net hook. A non-null
 * runningJob on a profile marks it as in flight, so it is not sent twice.
 */
package com.dorvinia.lizhi.sdk.network.http.manager

import com.zentezo.itnet.configure.ConfigCenter
import com.zentezo.itnet.dispatchcenter.DispatchCenterStats
import com.dorvinia.cylavik.itnet.services.stn.Callback
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.cylavik.weaknetwork.stn.WeakNetworkLogic
import com.dorvinia.socket.network.task.INetHook
import com.dorvinia.socket.network.task.Task
import com.dorvinia.socket.network.task.TaskManager
import com.dorvinia.socket.network.task.TaskProfile
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import debug.DebugSwitch
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * A task manager for short link task.
 */

class ShortLinkTaskManager(
    val mLinkCallback: Callback,
    val netSource: NetSource,
    netHook: INetHook,
    context: CoroutineContext
) : TaskManager(netHook, context) {

    /**
     * Time from NetUtil.now() before which runOnTimeout returns at once; each scan pushes it one
     * second ahead, so timeouts are checked at most once per second.
     */
    private var mNextTimeoutCheck: Long = 0

    @JvmField
    val TAG = TAGUtils.TAG_HTTP + ".ShortLinkTaskManager"

    private val mFisrt = AtomicBoolean(true)

    private val PER_REQUEST_TIMEOUT: Long = 12000

    /**
     * The field initializers above run before this block, so the loop starts with TAG and
     * mNextTimeoutCheck already set.
     */
    init {
        runLoop()
    }

    /**
     * The job runs in the manager's own coroutine scope and receives the inherited finished list.
     * Storing it in runningJob makes runOnStartTask skip this profile; clearing it on completion
     * lets a profile still in the queue be sent again.
     */
    private fun httpSendRecv(reqBuf: ByteArray, profile: TaskProfile, synList: Queue<TaskProfile>) {
        val job =
            launch {
                HttpSendRecvJob(this@ShortLinkTaskManager, profile, reqBuf, finished, synList).run()
            }
        profile.runningJob = job

        job.invokeOnCompletion {
            profile.runningJob = null
        }
    }

    /**
     * 单个任务响应处理
     *
     * @param finished
     * @param profile
     * @param errType     错误类型
     * @param errCode     错误代码
     * @param failHandleVal  任务失败处理方式
     * @return true-任务结束，false-任务将被重试
     */
    private fun singleRespHandle(
        finished: MutableList<TaskProfile>,
        profile: TaskProfile,
        errType: Int,
        errCode: Int,
        failHandleVal: Int
    ): Boolean {
        // With no retries left, failHandle becomes -14, which forces the task to end. Example:
        // remainRetryCount 2, errType 4, failHandle 0 leaves 1 retry and returns false without
        // touching finished. startTask sets the count to 0, so its tasks always end on the first
        // call.
        var failHandle = failHandleVal
        val endTaskTime = NetUtil.now()
        if (profile.remainRetryCount <= 0) {
            failHandle = -14
        }
        if (profile.remainRetryCount > 0 && errType != 0 && -14 != failHandle && -15 != failHandle) {
            profile.remainRetryCount = profile.remainRetryCount - 1
            profile.transferProfile.errorType = errType
            profile.transferProfile.errorCode = errCode
            profile.pushHistory()
            return false
        }
        profile.endTaskTime = endTaskTime
        // The callback's return value is used only for a task that expects a reply, still has a
        // job attached and has no error; otherwise the given errCode is kept.
        val newErrCode = mLinkCallback.onTaskResultShort(
            2, errType, errCode, failHandle,
            profile.task, endTaskTime - profile.startTaskTime
        )
        profile.errCode = if (profile.task.sendOnly || profile.runningJob == null || errType != 0) errCode else newErrCode
        profile.errType = errType
        profile.transferProfile.errorType = errType
        profile.transferProfile.errorCode = errCode
        profile.pushHistory()
        // Drops the back-link to the profile that startTask stored in the task.
        profile.task.userContext = null
        mTaskStat.onTaskLife(profile.endTaskTime, profile.startTaskTime)
        finished.add(profile)
        return true
    }

    override fun clearTasks() {
        mTaskList.clear()
    }

    fun onResponse(
        transactionId: Long,
        host: String,
        index: Int,
        profile: TaskProfile,
        body: ByteArray,
        finished: MutableList<TaskProfile>
    ) {

        profile.task.cmdId

        // The received size is the body length plus 50, so a 1000-byte body records 1000 as data
        // size and 1050 as received size.
        profile.transferProfile.receivedSize = body.size + 50
        profile.transferProfile.receiveDataSize = body.size
        profile.transferProfile.lastReceivePkgTime = NetUtil.now()

        // The round trip is measured from the transfer's startSendTime to the receive time just
        // recorded.
        val rtt: Long =
            profile.transferProfile.lastReceivePkgTime - profile.transferProfile
                .startSendTime

        mTaskStat.onTaskNet(
            rtt,
            0,
            profile.transferProfile.sentSize,
            profile.transferProfile.receivedSize
        )

        // A result of 0 is treated as a successful decode; any other value ends the task without
        // passing through singleRespHandle.
        val encodeResult =
            mNetHook.buf2Resp(
                profile.task.taskId,
                profile.task.cmdId,
                profile.task.userContext,
                body,
                TAG
            )
        profile.transferProfile.loopEndTaskTime = NetUtil.now()

        mTaskStat.onTaskWork(
            profile.transferProfile.loopEndTaskTime,
            profile.transferProfile.loopStartTaskTime
        )
        // Both failure branches report a weak-network failure, end the task through onTaskEndShort
        // with type 4, report dispatch status 2 and add the profile to finished. Codes 251 and 252
        // also call checkAuthed(true) and skip the log.
        if (encodeResult != 0) {
            if (encodeResult != 251 && encodeResult != 252) {
                // 统计只上报一次
                analyWeakNetWork(false, index, rtt.toInt())
                NetUtil.info(
                    NetUtil.logger,
                    "$TAG task buf2Resp error TaskDecode. taskId=${profile.task.taskId};cmdId=${profile.task.cmdId}, encodeResult=$encodeResult"
                )
                mNetHook.onTaskEndShort(
                    profile.task.taskId,
                    profile.task.cmdId,
                    profile,
                    4,
                    encodeResult
                )
                //  统计上报一次
                analyDispatch(true, host, 2)
                finished.add(profile)
            } else {
                analyWeakNetWork(false, index, rtt.toInt())
                mNetHook.checkAuthed(true)
                mNetHook.onTaskEndShort(
                    profile.task.taskId,
                    profile.task.cmdId,
                    profile,
                    4,
                    encodeResult
                )
                analyDispatch(true, host, 2)
                finished.add(profile)
            }
        } else {
            // 统计上报一次
            analyWeakNetWork(true, index, rtt.toInt())
            NetUtil.info(
                NetUtil.logger,
                "$TAG task buf2Resp ok. taskId=${profile.task.taskId};cmdId=${profile.task.cmdId}"
            )
            // 任务结束
            singleRespHandle(finished, profile, 0, 0, encodeResult)
            // 用于刷新上一次错误类型
            mLinkCallback.onLongLinkNetworkError(0, 0, "", 0)
            // 统计上报
            analyDispatch(true, host, 200)
        }
    }

    /**
     * Redo and retry only wake the loop; the error arguments of retryTasks are not used.
     */
    override fun redoTasks() {
        triggerSend()
    }

    override fun retryTasks(errType: Int, errCode: Int, failHandle: Int, srcTaskId: Int) {
        triggerSend()
    }

    override fun runOnStartTask(
        synList: Queue<TaskProfile>,
        finished: MutableList<TaskProfile>
    ) {
        // Profiles with a job still attached are already in flight and are left alone.
        for (profile in synList) {
            if (null != profile.runningJob) {
                continue
            }
            // mCodecBuf is shared by all profiles, so it is reset before each encode to keep bytes
            // from the previous request out.
            mCodecBuf.reset()
            profile.transferProfile.loopStartTaskTime = NetUtil.now()
            mTaskStat.onTaskWait(
                profile.transferProfile.loopStartTaskTime,
                profile.startTaskTime
            )
            val encodeResult = req2Buf(
                profile.task.taskId,
                profile.task.cmdId,
                profile.task.userContext,
                mCodecBuf,
                TAG
            )
            // An encode failure ends the task with errType 4, code -1 and failHandle -14, which
            // rules out any retry.
            if (encodeResult != 0) {
                singleRespHandle(
                    finished,
                    profile,
                    4,
                    -1,
                    -14
                )
                continue
            }
            // 发送数据(body部分编码)
            val body: ByteArray = mCodecBuf.toByteArray()
            httpSendRecv(body, profile, synList)
            // 流量控制
            if (!profile.antiAvalancheChecked) {
                profile.antiAvalancheChecked = true
                if (!mNetHook.avalancheCheck(profile.task, mCodecBuf.size())) {
                    NetUtil.warn(NetUtil.logger, "$TAG Flow control break shortlink loop")
                    break
                }
            }
        }
    }

    override fun runOnTimeout(
        synList: Queue<TaskProfile>,
        finished : MutableList<TaskProfile>
    ) {
        // 任务超时检查
        val curTime = NetUtil.now()
        if (curTime < mNextTimeoutCheck) {
            return
        }
        mNextTimeoutCheck = curTime + 1000
        // A read-write timeout is only logged. Only the overall task timeout below ends a task.
        for (profile in synList) {
            if (null != profile.runningJob && 0 < profile.transferProfile.startSendTime && curTime - profile.transferProfile.startSendTime >= profile.transferProfile.readWriteTimeout
            ) {
                NetUtil.info(NetUtil.logger, "$TAG task read-write timeout, taskId=${profile.task.taskId};cmdId=${profile.task.cmdId}, startSendTime=${profile.transferProfile.startSendTime}, readWriteTimeOut=${profile.transferProfile.readWriteTimeout}")
            }
            // 再检测是否超过该任务最大超时限制，若超时，则不重试直接返回任务超时
            if (curTime - profile.startTaskTime >= profile.taskTimeout) {
                NetUtil.info(NetUtil.logger, "$TAG task timeout, taskId=${profile.task.taskId};cmdId=${profile.task.cmdId}, startSendTime=${profile.transferProfile.startSendTime}, curTime=$curTime, timeout=${profile.taskTimeout}")
                val lastDispatchParam = profile.task.currentHost ?: ""
                analyDispatch(
                    false,
                    lastDispatchParam,
                    4,
                )

                // 消息队列中的任务直接返回任务超时错误
                singleRespHandle(
                    finished,
                    profile,
                    2,
                    -1,
                    -15
                )
                // Cancelling after the handling means singleRespHandle still saw the job attached.
                // With errType 2 the stored code is -1 either way.
                profile.runningJob?.cancel()
            }
        }
        removeFinish(synList, finished)
    }

    override fun startTask(task: Task): Boolean {

        // A zero retry count means every task started here ends on its first result. The task's
        // userContext points back to its profile.
        val profile = TaskProfile(task)
        profile.remainRetryCount = 0
        task.userContext = profile
        mTaskList.add(profile)
        mTaskStat.onTaskAdd()
        triggerSend()
        return true
    }

    override fun stopTask(taskId: Int): Boolean {
        mTaskStat.onTaskCancel()
        // The cancel statistic is counted even when no task with this id is found. A removed
        // profile's job is cancelled, and the return value tells whether anything was removed.
        val profile: TaskProfile? = with(NetUtil) { mTaskList.removeIf0(TaskIdFilter(taskId)) }
        profile?.let {
            profile.runningJob?.cancel()
        }

        return profile != null
    }

    /**
     * Logging and the report to DispatchCenterStats happen only while the debug switch is enabled;
     * the report carries the current config's app id and the host as a one-item list.
     */
    internal fun analyDispatch(success: Boolean, dispatchParam: String, errType: Int) {
        if (DebugSwitch.flag.enabled()) {
            NetUtil.info(NetUtil.logger, "${NetUtil.EVENTNET_TAG} analyDispatch isSuccess is $success, host is $dispatchParam, callStatus is $errType")
            DispatchCenterStats.instance.reportDispatch(success, ConfigCenter.getCurrentConfigBean().getAppId().toString(), listOf(dispatchParam.toString()), errType)
        }
    }

    /**
     * Only whether funcId is 0 reaches WeakNetworkLogic, together with the success flag and the
     * round-trip cost.
     */
    private fun analyWeakNetWork(
        success: Boolean,
        funcId: Int,
        cost: Int
    ) {
        NetUtil.info(
            NetUtil.logger,
            "${NetUtil.EVENTNET_TAG} analyWeakNetWork isSuccess is $success,index is $funcId,rtt is $cost"
        )
        WeakNetworkLogic.onTaskEvent(success, funcId == 0, cost)
    }
}

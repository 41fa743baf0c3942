/*
 * Schedules network tasks on a coroutine scope. Tasks wait in a bounded priority queue, and
 * runLoop scans that queue either when triggerSend posts to the trigger channel or after
 * SCAN_INTERVAL milliseconds with no trigger. Each scan runs two subclass phases in order,
 * timeouts first and then task starts. After each phase, every profile the phase added to the
 * shared finished list is removed from the queue. Request encoding is passed to mNetHook.
 */
package com.dorvinia.socket.network.task

import androidx.annotation.Keep

import com.dorvinia.socket.network.util.NetUtil.EVENTNET_TAG
import com.dorvinia.socket.network.util.NetUtil.info
import com.dorvinia.socket.network.util.NetUtil.logger
import com.dorvinia.socket.network.util.TAGUtils

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

import kotlin.coroutines.CoroutineContext

@Keep
abstract class TaskManager(val mNetHook: INetHook, context: CoroutineContext) :
    CoroutineScope {

    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling the scope's other
     * children, such as the run loop.
     */
    override val coroutineContext = context + SupervisorJob()
    private val TAG = TAGUtils.TAG_SNI + ".TaskManager"
    val mTaskStat = TaskStat(this::class.simpleName.toString())
    val mCodecBuf = ByteArrayOutputStream(1024 * 1024)
    /**
     * Capacity 0 makes this a rendezvous channel, so each send suspends until the run loop
     * receives it.
     */
    val mTriggerChannel = Channel<Int>(0)

    /**
     * A lower priority value is served first, and ties go to the lower seqNum. For example,
     * priority 1 comes before priority 3, and with equal priority, seqNum 5 comes before seqNum 7.
     */
    val mTaskList = BoundedPriorityBlockingQueue<TaskProfile>(64, Comparator { o1, o2 ->
        var ret = o1.task.priority - o2.task.priority
        if (ret == 0) {
            ret = (o1.seqNum - o2.seqNum).toInt()
        }
        return@Comparator ret
    })

    // Scans the task queue whenever a send is triggered, otherwise every SCAN_INTERVAL
    fun runLoop() {
        launch {
            while (true) {
                // Whichever comes first, a trigger or the timeout, causes one scan. The timeout
                // restarts on every iteration, so without triggers the scans happen about
                // SCAN_INTERVAL apart.
                select<Unit> {
                    mTriggerChannel.onReceive {
                        info(
                            logger, "runLoop() mTriggerChannel onReceive, scan now."
                        )
                        scan(mTaskList)
                    }
                    onTimeout(SCAN_INTERVAL) {
                        info(logger, "runLoop() 1s timeout, scan now.")
                        scan(mTaskList)
                    }
                }
            }
        }
    }

    fun triggerSend() {
        launch {
            // Each trigger runs in its own coroutine because send suspends until runLoop's select
            // receives the value.
            mTriggerChannel.send(0)
        }
    }

    /**
     * The timeout and start phases share this list as their output of profiles to drop from the
     * queue.
     */
    val finished: MutableList<TaskProfile> = ArrayList()

    private fun scan(tasks: Queue<TaskProfile>) {
        if (tasks.isEmpty()) {
            return
        }
        info(logger, "$TAG: It's time to scan Tasks!")
        mTaskStat.onNewRange(SCAN_INTERVAL)
        runOnTimeout(tasks, finished)
        removeFinish(tasks, finished)
        // Clearing the list here keeps profiles removed in the timeout phase from being passed
        // into the start phase.
        finished.clear()
        runOnStartTask(tasks, finished)
        removeFinish(tasks, finished)
    }

    abstract fun runOnTimeout(tasks: Queue<TaskProfile>, finished: MutableList<TaskProfile>)
    abstract fun runOnStartTask(tasks: Queue<TaskProfile>, finished: MutableList<TaskProfile>)
    abstract fun clearTasks()
    abstract fun startTask(task: Task): Boolean
    abstract fun stopTask(taskId: Int): Boolean

    fun hasTask(taskId: Int): Boolean {
        // This is a linear search over the queue, matched on taskId.
        return mTaskList.firstOrNull { it.task.taskId == taskId } != null
    }

    fun removeFinish(
        @Suppress(
            "UNCHECKED_CAST"
        ) sendList: Queue<TaskProfile>, finished: List<TaskProfile>
    ) {
        for (tp in finished) {
            info(logger, "$TAG remove finished ,taskId=${tp.task.taskId}, cmdId=${tp.task.cmdId}")
        }
        // removeAll matches profiles using TaskProfile equality.
        sendList.removeAll(finished)
    }

    open fun subscribe(status: Any) {
    }

    open fun makeSureConnected() {
        info(logger, "$EVENTNET_TAG long link start conn")
    }

    open fun ready(): Boolean {
        return false
    }

    open fun setReady(r: Boolean) {}

    open fun getLongLinkConnectMonitor(): Any {
        return ByteArray(1)
    }

    open fun connectStatus(): Int {
        return 0
    }

    open fun taskCount(): Int {
        return 0
    }

    open fun disconnect(what: Int) {}
    open fun resetConnect() {}

    open fun NetworkChange(isNetworkChange: Boolean) {}

    // 这里增加两个方法用于task的重试
    abstract fun retryTasks(cmdID: Int, channelID: Int, errType: Int, errorCode: Int)
    abstract fun redoTasks()

    /**
     * Encodes the request of a task through the net hook.
     *
     * @param userContext the task's user context
     * @param baos  the stream the entity content is written to
     */
    fun req2Buf(
        taskId: Int,
        cmdId: Int,
        userContext: Any?,
        baos: OutputStream,
        tag: String
    ): Int {
        return mNetHook.req2Buf(taskId, cmdId, userContext, baos, tag)
    }

    companion object {
        /**
         * This value, in milliseconds, is both the idle timeout of the select and the range passed
         * to mTaskStat on each scan.
         */
        const val SCAN_INTERVAL = 1000L
        const val TIME_OUT_TASK_LIMIT = 2
    }
}

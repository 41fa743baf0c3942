package com.dorvinia.socket.network.task

import com.dorvinia.socket.network.util.NetUtil
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

/**
 * A task as a task manager holds it: seqNum keeps the order of tasks of one priority, and the
 * times (ms) and transfer profile are what the end of the task reports.
 */
class TaskProfile(val task: Task) {
    val seqNum: Long = sSeq.incrementAndGet()
    /** The transfer of the current try; pushHistory keeps it and starts the next. */
    var transferProfile = TransferProfile()
        private set
    val history = ArrayList<TransferProfile>()
    var remainRetryCount = 0
    /** The short link's request in flight, null when none is. */
    var runningJob: Job? = null
    var antiAvalancheChecked = false
    var errType = 0
    var errCode = 0
    val taskTimeout: Long
        get() = task.totalTimeout

    var startTaskTime = NetUtil.now()
    var endTaskTime = 0L
    var startQueueTime = startTaskTime
    var endQueueTime = 0L
    var sendStartTime = 0L
    var sendEndTime = 0L
    var receiveStartTime = 0L
    var receiveEndTime = 0L

    fun pushHistory() {
        history.add(transferProfile)
        transferProfile = TransferProfile()
    }

    companion object {
        private val sSeq = AtomicLong(0)
    }
}

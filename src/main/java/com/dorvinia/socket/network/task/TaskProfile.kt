package com.dorvinia.socket.network.task

import com.dorvinia.socket.network.util.NetUtil
import java.util.concurrent.atomic.AtomicLong

/**
 * A task as a task manager holds it: seqNum keeps the order of tasks of one priority, and the
 * times (ms) and transfer profile are what the end of the task reports.
 */
class TaskProfile(val task: Task) {
    val seqNum: Long = sSeq.incrementAndGet()
    val transferProfile = TransferProfile()

    var startTaskTime = NetUtil.now()
    var endTaskTime = 0L
    var startQueueTime = startTaskTime
    var endQueueTime = 0L
    var sendStartTime = 0L
    var sendEndTime = 0L
    var receiveStartTime = 0L
    var receiveEndTime = 0L

    companion object {
        private val sSeq = AtomicLong(0)
    }
}

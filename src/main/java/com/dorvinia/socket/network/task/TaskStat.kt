package com.dorvinia.socket.network.task

import com.dorvinia.socket.network.util.NetUtil

/**
 * The scan ranges of one task manager: when the current range began and how long it lasts (ms),
 * and what its tasks did in it: added, cancelled, times (ms) queued, worked and lived, round
 * trips and bytes.
 */
class TaskStat(val name: String) {
    var rangeStart = 0L
        private set
    var rangeLength = 0L
        private set

    var added = 0
    var cancelled = 0
    var waitTime = 0L
    var workTime = 0L
    var lifeTime = 0L
    var rtt = 0L
    var errors = 0
    var sentSize = 0L
    var receivedSize = 0L

    fun onNewRange(range: Long) {
        rangeStart = NetUtil.now()
        rangeLength = range
        added = 0
        cancelled = 0
        waitTime = 0
        workTime = 0
        lifeTime = 0
        rtt = 0
        errors = 0
        sentSize = 0
        receivedSize = 0
    }

    fun onTaskAdd() {
        added++
    }

    fun onTaskCancel() {
        cancelled++
    }

    fun onTaskWait(startTime: Long, queueTime: Long) {
        waitTime += startTime - queueTime
    }

    fun onTaskWork(endTime: Long, startTime: Long) {
        workTime += endTime - startTime
    }

    fun onTaskLife(endTime: Long, startTime: Long) {
        lifeTime += endTime - startTime
    }

    fun onTaskNet(rtt: Long, errors: Int, sentSize: Int, receivedSize: Int) {
        this.rtt += rtt
        this.errors += errors
        this.sentSize += sentSize
        this.receivedSize += receivedSize
    }
}

package com.dorvinia.socket.network.task

import com.dorvinia.socket.network.util.NetUtil

/**
 * The scan ranges of one task manager: when the current range began and how long it lasts (ms).
 */
class TaskStat(val name: String) {
    var rangeStart = 0L
        private set
    var rangeLength = 0L
        private set

    fun onNewRange(range: Long) {
        rangeStart = NetUtil.now()
        rangeLength = range
    }
}

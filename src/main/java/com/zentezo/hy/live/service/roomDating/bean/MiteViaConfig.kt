/*
 * Holds two lists of selectable time values, each starting as 5, 10 and 15, which callers can
 * replace as a whole.
 */
package com.zentezo.hy.live.service.roomDating.bean

/**
 *@Description:  用户连接时间配置
 */
class MiteViaConfig {
    val guestConnTimes = mutableListOf<Int>(5, 10, 15)
    val heartSelectTimes = mutableListOf<Int>(5, 10, 15)

    fun addGuestConnTimes(list: MutableList<Int>) {
        // An empty list is ignored so the current values stay; otherwise the old values are
        // cleared and the given contents copied in, replacing rather than merging.
        if (list.size > 0) {
            guestConnTimes.clear()
            guestConnTimes.addAll(list)
        }
    }

    fun addHeartSelectTimes(list: MutableList<Int>) {
        if (list.size > 0) {
            heartSelectTimes.clear()
            heartSelectTimes.addAll(list)
        }
    }

    override fun toString(): String {
        return "MiteViaConfig(guestConnTimes=$guestConnTimes, heartSelectTimes=$heartSelectTimes)"
    }

}

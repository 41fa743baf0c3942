/*
 * Holds a single countdown number for the room, which is zero until it is set.
 */
package com.zentezo.hy.live.service.roomCp.bean

class LiveCpRoomInfo {

    private var countdown: Long = 0 //倒计时

    fun getCountdown(): Long {
        return countdown
    }

    fun setCountdown(countdown: Long) {
        this.countdown = countdown
    }
}

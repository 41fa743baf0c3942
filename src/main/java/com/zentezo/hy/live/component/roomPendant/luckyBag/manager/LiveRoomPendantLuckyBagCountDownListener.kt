/*
 * Contract for receiving the lucky bag countdown, in seconds, on each tick.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.manager

interface LiveRoomPendantLuckyBagCountDownListener {
    fun countDownTime(timeSecond: Int)
}

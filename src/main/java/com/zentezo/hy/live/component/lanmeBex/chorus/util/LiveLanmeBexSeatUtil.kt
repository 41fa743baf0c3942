/*
 * Derives chorus seat figures from the playing count in the shared chorus data manager, and looks
 * up or compares seat lists.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.util

import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

object LiveLanmeBexSeatUtil {

    fun getChorusSeatNumber(): Int {
        // A playing count of exactly 1 gives 13; any other count gives 12.
        return if (LiveLanmeBexChorusDataManager.get().getPlayingCount() == 1) {
            12 + 1
        } else {
            12
        }
    }

    fun findChorusSeatIndex(seatList: List<LiveFunSeat>): Int {
        return seatList.firstOrNull {
            // Returns the seat of the first entry whose user is playing, or -1 when none is.
            LiveLanmeBexChorusDataManager.get().isPlayingUser(it.userId)
        }?.seat ?: -1
    }

    fun findSeatByUserId(userId: Long, list: MutableList<LiveFunSeat>): LiveFunSeat? {
        return list.firstOrNull { it.userId == userId }
    }

    fun getChorusSeatCapacity(): Int {
        // Counts 1 to 3 give 10; every other count, including 0, gives 11.
        return when (LiveLanmeBexChorusDataManager.get().getPlayingCount()) {
            1, 2, 3 -> 10
            4, 5 -> 11
            else -> 11
        }
    }
    // Seats count as changed when the sets of (userId, seat) pairs differ
    fun isSeatChanged(
        originalSeats: List<LiveFunSeat>?, updatedSeats: List<LiveFunSeat>?): Boolean {
        if (originalSeats.isNullOrEmpty() && updatedSeats.isNullOrEmpty()) return false
        if (originalSeats.isNullOrEmpty() || updatedSeats.isNullOrEmpty()) return true
        if (originalSeats.size != updatedSeats.size) return true
        // Sets ignore order, so the same pairs in a different order count as unchanged, and
        // equal-size lists whose duplicate pairs collapse to the same set also compare equal.
        val originalPairs = originalSeats.map { it.userId to it.seat }.toSet()
        val updatedPairs = updatedSeats.map { it.userId to it.seat }.toSet()

        return originalPairs != updatedPairs
    }
}

/*
 * Marks the seats held by the given user as singing and clears the flag on all other seats. Each
 * index whose flag actually changed is reported through the callback.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.useCase

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import java.util.LinkedList

class LiveLanmeBexFenvaNiaSeatSingingStatusUseCase {

    companion object

    fun updateSingingStatus(
        curUserId: Long,
        seatList: LinkedList<LiveFunSeat>,
        block: (position: Int) -> Unit
    ) {
        for (index in 0 until seatList.size) {
            val seat = seatList[index]
            val seatUserId = seat.userId
            // A user id of zero or below counts as an empty seat, which is never singing. The
            // callback fires only on a change, so seats already in the right state are not
            // reported.
            if (seatUserId > 0) {
                if (curUserId == seatUserId) {
                    if (!seat.isSinging) {
                        seat.isSinging = true
                        block(index)
                    }
                } else {
                    if (seat.isSinging) {
                        seat.isSinging = false
                        block(index)
                    }
                }
            } else {
                if (seat.isSinging) {
                    seat.isSinging = false
                    block(index)
                }
            }
        }
    }

}

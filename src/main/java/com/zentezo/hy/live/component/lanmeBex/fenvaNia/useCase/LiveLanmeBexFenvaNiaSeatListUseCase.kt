/*
 * Copies a seat list and trims the copy according to the room's current seat mode and whether the
 * type-3 operation state is active, so the caller's list is left unchanged. Null or empty input
 * yields an empty list.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.useCase

import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager

class LiveLanmeBexFenvaNiaSeatListUseCase {

    companion object

    fun filterSeats(seats: List<LiveFunSeat>?): List<LiveFunSeat> {
        return seats?.run {
            if (isEmpty()) {
                emptyList()
            } else {
                val newList = ArrayList(this)
                // When type-3 is active, mode six always drops the first seat. Mode zero with seat
                // mode two drops the first seat only if its seat number is 99. Other modes keep
                // every seat.
                if (LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active()) {
                    when {
                        LiveRoomSeatManager.getInstance().isModeSix -> {
                            // 删除第一个坑位
                            newList.removeAt(0)
                        }
                        LiveRoomSeatManager.getInstance().isModeZero && LiveRoomSeatManager.getInstance().isSeatModeTwo -> {
                            if (newList[0].seat == 99) {
                                // 删除第一个坑位
                                newList.removeAt(0)
                            }
                        }
                        else -> {
                            // 其他麦序
                        }
                    }
                } else {
                    // 只保留第一个坑位
                    if (LiveRoomSeatManager.getInstance().isModeTen && newList.size > 1) {
                        // Clearing the subList view removes everything after index 0 from newList
                        // itself, leaving only the first seat.
                        newList.subList(1, newList.size).clear()
                    }
                }
                newList
            }
        } ?: emptyList()
    }

}

/*
 * Represents one singer seat as a selectable list item, with its position, user id and portrait
 * filled from a seat record by the companion factory.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

class LiveRoomOperationSingSingerSeatBizModel: ItemBean {
    // 位置
    var seat: Int = -1
    // 用户信息
    var userId: Long = 0
    var portrait: String = ""
    var isSelected: Boolean = false

    companion object{
        const val TAG = "LiveRoomoperationSingSingerSeatBizModel"

        fun from(seatInfo: LiveFunSeat?) :LiveRoomOperationSingSingerSeatBizModel{
            val bizModel = LiveRoomOperationSingSingerSeatBizModel()
            // A null seatInfo gives seat 0 rather than the field's default -1, user 0 and an empty
            // portrait, and isSelected is left false for the caller to change.
            bizModel.seat = seatInfo?.seat ?: 0
            bizModel.userId = seatInfo?.userId ?: 0
            bizModel.portrait = seatInfo?.liveUser?.portrait ?: ""
            return bizModel
        }
    }
}

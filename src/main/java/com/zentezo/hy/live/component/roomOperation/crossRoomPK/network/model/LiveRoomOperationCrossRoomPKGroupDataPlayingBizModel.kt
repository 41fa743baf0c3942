/*
 * Holds the data for both rooms in a running cross-room PK, plus the countdown time left and a mic
 * status flag, all built from one protocol data message. Each side is converted by the item
 * model's from; the mic status is private and read only through isOpen4MicStatus.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.live.protocol.LivePKData

/**
 * 跨房PK进行中Model组
 */
class LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel {

    /** 自己房间PK进行中数据 */
    var myPkLiveData: LiveRoomOperationCrossRoomPKItemDataPlayingBizModel? = null

    /** 对手房间PK进行中数据 */
    var targetPkLiveData: LiveRoomOperationCrossRoomPKItemDataPlayingBizModel? = null

    /** 倒计时的剩余时长 */
    var remainingTime = 0

    /** 麦位状态（1：开启） */
    private var micStatus = 0

    /** 麦位状态开关 */
    fun isOpen4MicStatus(): Boolean {
        // Any other value, including 0 from a missing field, counts as closed.
        return micStatus == 1
    }

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel"

        fun from(model: LivePKData?): LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel {
            val bizModel = LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel()
            // A null message returns an instance with both sides null and numbers at 0.
            model?.run {
                bizModel.myPkLiveData = LiveRoomOperationCrossRoomPKItemDataPlayingBizModel.from(model.myPkLiveData)
                bizModel.targetPkLiveData = LiveRoomOperationCrossRoomPKItemDataPlayingBizModel.from(model.targetPkLiveData)
                bizModel.remainingTime = model.remainingTime?.toInt() ?: 0
                bizModel.micStatus = model.micStatus?.toInt() ?: 0
            }
            return bizModel
        }
    }

}

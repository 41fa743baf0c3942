/*
 * Builds a duration option, an id and display text, from a protocol time entry; the group model
 * converts each entry of a time list through from.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.live.protocol.LivePKTimes

/**
 * 时长model
 */
class LiveRoomOperationCrossRoomPKDurationBizModel {

    /** 时长id */
    var durationId: Int = 0

    /** 时长文本 */
    var text: String = ""
        set(value) {
            field = value
        }

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKDurationBizModel"

        fun from(pkTimes: LivePKTimes?): LiveRoomOperationCrossRoomPKDurationBizModel {
            val pkDurationBizModel = LiveRoomOperationCrossRoomPKDurationBizModel()
            // A null entry still yields an instance, with id 0 and empty text.
            pkTimes?.run {
                pkDurationBizModel.durationId = timeId?.toInt() ?: 0
                pkDurationBizModel.text = this.text ?: ""
            }
            return pkDurationBizModel
        }
    }
}

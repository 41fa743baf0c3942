/*
 * Wraps the protocol response that lists PK durations, converting each time entry with the
 * duration model's from and keeping list order.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetLivePkTime

/**
 * pk时长queryModel
 */
class LiveRoomOperationCrossRoomPKDurationGroupBizModel {

    /** 时长列表 */
    var pkDurationList: List<LiveRoomOperationCrossRoomPKDurationBizModel>? = null

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKDurationGroupBizModel"

        fun from(response: ResponseGetLivePkTime?): LiveRoomOperationCrossRoomPKDurationGroupBizModel {
            val pkDurationConfigBizModel = LiveRoomOperationCrossRoomPKDurationGroupBizModel()
            response?.run {
                // The list stays null, not empty, when the response or its time list is null, so
                // callers must tell no data apart from an empty list.
                this.pkTimes?.let { pkTimes ->
                    pkDurationConfigBizModel.pkDurationList = pkTimes.map {
                        LiveRoomOperationCrossRoomPKDurationBizModel.from(it)
                    }
                }
            }
            return pkDurationConfigBizModel
        }
    }

}

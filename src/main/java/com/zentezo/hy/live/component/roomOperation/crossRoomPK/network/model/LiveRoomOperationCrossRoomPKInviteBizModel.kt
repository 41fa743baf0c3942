/*
 * Reads the PK match id and invitation wait time from a PK operate response; a null response or
 * missing fields leave both at 0.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.live.protocol.service.ResponsePkOperate

/**
 * 跨房PK邀约Model
 */
class LiveRoomOperationCrossRoomPKInviteBizModel {

    /** pkId */
    var pkId: Long = 0

    /** pk发起后邀约等待时间 */
    var pkInvitationTime: Int = 0

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKInviteBizModel"

        fun from(response: ResponsePkOperate?): LiveRoomOperationCrossRoomPKInviteBizModel {
            val bizModel = LiveRoomOperationCrossRoomPKInviteBizModel()
            response?.run {
                // The response's pkMatchId is stored as pkId.
                bizModel.pkId = this.pkMatchId?.toLong() ?: 0L
                bizModel.pkInvitationTime = this.pkInvitationTime?.toInt() ?: 0
            }
            return bizModel

        }
    }
}

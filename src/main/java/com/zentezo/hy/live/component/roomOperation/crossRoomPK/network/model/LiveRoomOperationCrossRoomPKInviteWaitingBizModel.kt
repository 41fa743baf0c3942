/*
 * Copies a PK invitation protocol message into a model naming the invited room, its cover and
 * title, the invite state, duration text, wait time, host id and a prompt. Missing strings become
 * empty and missing numbers 0, and a null message yields an instance holding those defaults.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LivePKInvitationData

/**
 * pk邀约中Model
 */
class LiveRoomOperationCrossRoomPKInviteWaitingBizModel {
    /** pk邀约id  */
    var pkId: Long = 0

    /** 直播间Id  */
    var liveId: Long = 0
        set(value) {
            field = value
        }

    /** 直播间封面  */
    var liveCover: String = ""
        set(value) {
            field = value
        }

    /** 直播间标题  */
    var liveName: String = ""
        set(value) {
            field = value
        }

    /** 邀请状态  */
    var inviteState: Int = 0

    /** 邀请pk的时长描述  */
    var pkDurationText: String = ""
        set(value) {
            field = value
        }

    /** 邀请等待时间  */
    var inviteWaitingDuration: Int = 0

    /**  邀请对方的主播id*/
    var hostUserId: Long = -1L

    /** 下发Prompt */
    var bizPrompt: Prompt? = null

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKInviteWaitingBizModel"

        fun from(data: LivePKInvitationData?): LiveRoomOperationCrossRoomPKInviteWaitingBizModel {
            val bizModel = LiveRoomOperationCrossRoomPKInviteWaitingBizModel()
            data?.run {
                bizModel.pkId = this.pkMatchId?.toLong() ?: 0
                bizModel.liveId = this.liveId?.toLong() ?: 0
                bizModel.liveCover = this.liveCover ?: ""
                bizModel.liveName = this.liveName ?: ""
                // The invite state comes from the message's type field.
                bizModel.inviteState = this.type?.toInt() ?: 0
                bizModel.pkDurationText = this.pkInvitationTimeDesc ?: ""
                bizModel.inviteWaitingDuration = this.pkInvitationTime?.toInt() ?: 0
                // When njId is absent the host id is -1, matching the field's initial value,
                // rather than the 0 used for the other ids.
                bizModel.hostUserId = this.njId?.toLong() ?: -1L
                // The prompt object is assigned as given, not converted, and stays null if absent.
                bizModel.bizPrompt = this.prompt
            }
            return bizModel
        }
    }
}

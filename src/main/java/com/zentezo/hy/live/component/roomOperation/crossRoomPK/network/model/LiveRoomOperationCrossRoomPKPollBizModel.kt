/*
 * Wraps one PK polling response into a model carrying the poll interval, performance id, PK status
 * and the phase data the server sent: invite waiting, grouped playing or incoming challenge.
 * from() hands each nested payload to that model's own from(). isInviterRole is the only way to
 * read the private inviter flag.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.live.protocol.service.ResponsePkPolling

/**
 * 跨房PK轮询数据
 */
class LiveRoomOperationCrossRoomPKPollBizModel {

    /**
     * 是否邀请方
     */
    val isInviterRole: Boolean
        get() {
            // Only exactly 1 counts as inviter. 0, which is the default when the response or its
            // field is null, and any other value mean not inviter.
            return this@LiveRoomOperationCrossRoomPKPollBizModel.inviter == 1
        }

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKPollBizModel"
        fun from(response: ResponsePkPolling?): LiveRoomOperationCrossRoomPKPollBizModel {
            return LiveRoomOperationCrossRoomPKPollBizModel().apply {
                response?.let {
                    requestInterval = it.requestInterval ?: 0
                    performanceId = it.performanceId ?: ""
                    pkStatus = it.pkStatus ?: 0
                    // Each nested from() receives null when its payload is missing, and that
                    // method decides what the field then holds.
                    pkInviteWaitingData = LiveRoomOperationCrossRoomPKInviteWaitingBizModel.from(it.pkInvitationData)
                    pkData = LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel.from(it.pkData)
                    inviter = it.inviter ?: 0
                    pkChallengeData = LiveRoomOperationCrossRoomPKChallengeBizModel.from(it.pkChallenge)
                }
            }
        }
    }

    /**
     * 轮询间隔
     */
    var requestInterval: Int = 0

    var performanceId: String = ""

    /**
     * PK状态
     */
    var pkStatus: Int = 0

    /**
     * 邀请等待数据
     */
    var pkInviteWaitingData: LiveRoomOperationCrossRoomPKInviteWaitingBizModel? = null

    /**
     * 分组PK中数据
     */
    var pkData: LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel? = null

    /**
     * 邀请方
     */
    private var inviter: Int = 0

    /**
     * 被邀请数据
     */
    var pkChallengeData: LiveRoomOperationCrossRoomPKChallengeBizModel? = null
}

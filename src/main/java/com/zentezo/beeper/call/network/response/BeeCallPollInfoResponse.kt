/*
 * Holds one polled snapshot of a call's online state, built from a BeeLinkingPollingResponse by
 * the companion factory and printed as a one-line summary by toString.
 */
package com.zentezo.beeper.call.network.response

import fm.lizhi.commons.amusement.beeper.response.BeeLinkingPollingResponse
import app.beeper.state.BeePromptState

/**
 * 通电在线情况
 * */
class BeeCallPollInfoResponse : BeePromptState() {
    // 通电id
    var callId: Long = 0
    // beeper sdk 外部心跳的间隔时间
    var heartBeatInterval: Int = 3 // 心跳间隔默认是 3
    // 通电状态
    var status: Int = -1
    // 当前连接时长的时间方向
    var timeDirection: Int = -1
    // 当前连接时长
    var timerInterval: Int = 0
    // 对方的用户id
    var oppositeUserId: Long = 0

    companion object {
        fun from(responsePollInfo: BeeLinkingPollingResponse?): BeeCallPollInfoResponse {
            val response = BeeCallPollInfoResponse()
            // A null input keeps the field defaults (heartbeat 3, status and timeDirection -1). A
            // present input with a null field maps it to 0 instead, so heartBeatInterval can
            // become 0 and status can differ from -1.
            responsePollInfo?.let {
                response.callId = it.callId ?: 0L
                response.heartBeatInterval = it.heartBeatInterval ?: 0
                response.status = it.status ?: 0
                response.timeDirection = it.timeDirection ?: 0
                response.timerInterval = it.timerInterval ?: 0
                response.oppositeUserId = it.oppositeUserId ?: 0L
            }
            return response
        }
    }

    override fun toString(): String {
        return "(callId=$callId, heartBeatInterval=$heartBeatInterval, status=$status, timeDirection=$timeDirection, timerInterval=$timerInterval, oppositeUserId=$oppositeUserId)"
    }
}

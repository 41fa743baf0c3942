/*
 * Copies a voice call notification record into a mutable message object; from accepts null and
 * then yields an instance holding the defaults of zero ids and countdown and empty strings.
 */
package com.zentezo.hy.basic.common

import com.zentezo.zalnera.ZalneRaBusiness.structVoiceCallNotifyInfo

class VoiceCallNotifyMessage {

    var agentId: Long = 0L

    var callId: Long = 0L

    var userId: Long = 0L

    var countDown: Int = 0

    var avatar: String = ""

    var nickName: String = ""

    var tips: String = ""

    companion object {
        fun from(info: structVoiceCallNotifyInfo?): VoiceCallNotifyMessage {
            return VoiceCallNotifyMessage().apply {
                // A null record only leaves the apply block early, so the caller still gets a
                // default-valued instance.
                info ?: return@apply
                this.agentId = info.agentId
                this.callId = info.callId
                this.userId = info.userId
                this.avatar = info.avatar
                this.nickName = info.nickName
                this.countDown = info.countDown
                this.tips = info.tips
            }
        }
    }
}

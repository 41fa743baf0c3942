/*
 * Converts a ringing-call push struct into a plain bean, copying each field only when the struct
 * reports it as set. Unset fields keep the defaults declared here, so 0 or null can mean either
 * unset or sent with that value.
 */
package com.zentezo.hy.call.bean

import com.zentezo.zalnera.ZalneRaBusiness.structPushVoiceCallRings

class NorviRioNotifyCallWaitingAnswerBean {
    var avatarUrl: String? = null
    var nickName: String? = null
    var behavior: String? = null
    var subTitle: String? = null
    var countDown: Int = 0
    var status: Int = 0
    var bizType: Int = 0
    var callId: Long = 0L
    var fromUserId: Long = 0L
    var toUserId: Long = 0L
    var roleType: Int = 0

    companion object {
        /**
         * A null struct returns a bean with every field at its default, never null.
         */
        fun from(struct: structPushVoiceCallRings?): NorviRioNotifyCallWaitingAnswerBean {
            val bean = NorviRioNotifyCallWaitingAnswerBean()
            struct?.let {
                // Each copy is guarded by its has-check, so only fields the struct marks as
                // present replace the defaults.
                if (it.hasAvatarUrl()) bean.avatarUrl = it.avatarUrl
                if (it.hasNickname()) bean.nickName = it.nickname
                if (it.hasBehavior()) bean.behavior = it.behavior
                if (it.hasSubTitle()) bean.subTitle = it.subTitle
                if (it.hasCountDown()) bean.countDown = it.countDown
                if (it.hasStatus()) bean.status = it.status
                if (it.hasBizType()) bean.bizType = it.bizType
                if (it.hasCallId()) bean.callId = it.callId
                if (it.hasFromUid()) bean.fromUserId = it.fromUid
                if (it.hasToUid()) bean.toUserId = it.toUid
                if (it.hasRoleType()) bean.roleType = it.roleType
            }
            return bean
        }
    }
}

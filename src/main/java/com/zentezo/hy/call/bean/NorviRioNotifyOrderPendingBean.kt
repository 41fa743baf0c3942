/*
 * Builds a bean from a pending-order push, copying only the fields the struct marks as present,
 * and gives each instance its own identifier.
 */
package com.zentezo.hy.call.bean

import com.zentezo.zalnera.ZalneRaBusiness.structPushVoiceCallPending
import java.util.UUID

class NorviRioNotifyOrderPendingBean {
    var avatarUrl: String? = null
    var nickName: String? = null
    var behavior: String? = null
    var subTitle: String? = null
    var actionJson: String? = null
    /**
     * Generated on first read and then fixed for this instance: a random UUID with its hyphens
     * removed, leaving 32 hex characters.
     */
    val uuid: String by lazy {
        UUID.randomUUID().toString().replace("-", "")
    }

    companion object {
        fun from(struct: structPushVoiceCallPending?): NorviRioNotifyOrderPendingBean {
            val bean = NorviRioNotifyOrderPendingBean()
            struct?.let {
                if (it.hasAvatarUrl()) bean.avatarUrl = it.avatarUrl
                if (it.hasNickname()) bean.nickName = it.nickname
                if (it.hasBehavior()) bean.behavior = it.behavior
                if (it.hasSubTitle()) bean.subTitle = it.subTitle
                // The action is kept as the raw string, and nothing here parses it.
                if (it.hasAction()) bean.actionJson = it.action
            }
            return bean
        }
    }
}

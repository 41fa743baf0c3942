/*
 * Supplies one lazily created log provider whose tag is a fixed label for the user info card.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomMemberUserInfoCardMainLogUtil {

    val userInfoCard: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【用户资料卡】"
            }
        }
    }
}

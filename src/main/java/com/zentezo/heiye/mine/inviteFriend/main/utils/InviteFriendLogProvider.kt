/*
 * Supplies the friend-invite dialog's fixed log tag to the shared log-provider base.
 */
package com.zentezo.heiye.mine.inviteFriend.main.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class InviteFriendLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "【好友邀请弹窗】"
    }
}

/*
 * Returns one lazily created, shared log provider whose tag marks log lines about following users.
 */
package com.zentezo.hy.live.component.roomMember.main.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomMemberMainLogUtil {
    class FollowLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【关注用户】"
        }
    }

    private val follow by lazy { FollowLogProvider() }

    fun getLogProvider(): BasicAbstractLogProvider {
        return follow
    }
}

/*
 * Supplies one lazily created log provider whose tag is a fixed label for room admin logs.
 */
package com.zentezo.hy.live.component.roomMember.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomMemberLogUtil {

    val roomAdmin: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【管理员】"
            }
        }
    }
}

/*
 * Offers one lazily created log provider, reached through main, that tags every entry with the
 * team-war label.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 魔法团战日志工具
 */
object LiveRoomOperationTeamWarLogUtil {

    val main: BasicAbstractLogProvider by lazy { TeamWarLogProvider() }

    private class TeamWarLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【魔法团战】"
        }
    }
}

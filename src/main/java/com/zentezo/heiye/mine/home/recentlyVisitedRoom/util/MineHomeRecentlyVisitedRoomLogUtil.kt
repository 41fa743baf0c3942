/*
 * Supplies one shared log provider with a fixed tag for recently visited room logs. It is created
 * lazily on the first getLogProvider call and reused on every later call.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object MineHomeRecentlyVisitedRoomLogUtil {

    fun getLogProvider(): BasicAbstractLogProvider {
        return itemTag
    }

    private class RecentlyVisitedLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【最近进房】"
        }
    }

    /**
     * 最近进房日志Tag
     */
    private val itemTag: BasicAbstractLogProvider by lazy {
        RecentlyVisitedLogProvider()
    }
}

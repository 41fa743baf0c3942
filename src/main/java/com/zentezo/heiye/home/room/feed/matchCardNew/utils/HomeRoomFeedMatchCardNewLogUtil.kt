/*
 * Supplies one shared log provider for the new match card feature, created on the first
 * getLogProvider call, that tags its output with a fixed label.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 新匹配卡片功能
 * log util
 */
object HomeRoomFeedMatchCardNewLogUtil {

    /**
     * The default Kotlin lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val matchCardLazy = lazy {
        MatchCardLogProvider()
    }

    fun getLogProvider(): BasicAbstractLogProvider = matchCardLazy.value

    class MatchCardLogProvider : BasicAbstractLogProvider() {

        override fun getLogTag(): String {
            return "【新匹配卡】"
        }

    }


}

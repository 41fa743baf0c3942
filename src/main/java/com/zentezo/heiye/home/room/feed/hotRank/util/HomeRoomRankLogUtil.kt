/*
 * Keeps one lazily created HotRankLogProvider and returns that same instance on every call, so all
 * callers share a single provider.
 */
package com.zentezo.heiye.home.room.feed.hotRank.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HomeRoomRankLogUtil {
    private val hotRankLogLazy: Lazy<BasicAbstractLogProvider> = lazy{ HotRankLogProvider() }
    fun getHotRankLogProvider(): BasicAbstractLogProvider{
        return hotRankLogLazy.value
    }
}

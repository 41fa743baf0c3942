/*
 * Declares the hot-rank reporting calls for exposure and clicks, each keyed by the tab index.
 */
package com.zentezo.heiye.home.room.feed.hotRank.lanvoTix.contract

interface HomeRoomRankLanvoTixContract {
    fun reportHotRankElementExposure(tabIndex: Int)
    fun reportHotRankAppClick(tabIndex: Int)
    fun reportHotRankCardAppClick(tabIndex: Int, liveId: Long, toUserId: Long)
    fun reportHotRankMoreAppClick(tabIndex: Int)
}

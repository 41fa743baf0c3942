/*
 * Reports click and exposure analytics for activity-resource cards in the home room feed, with a
 * fixed page name, start action and cid. Callers reach one lazily created instance through get(),
 * typed as the contract.
 */
package com.zentezo.heiye.home.room.feed.activityResource.lanvoTix

import app.analytics2.AnalyticsReporter
import com.zentezo.heiye.home.room.feed.activityResource.lanvoTix.contract.HomeRoomFeedActivityResourceLanvoTixContract

/**
 * 首页房间Feed位活动入口卡片埋点实现
 */
class HomeRoomFeedActivityResourceLanvoTixService : HomeRoomFeedActivityResourceLanvoTixContract {

    /**
     * 活动资源 内容点击
     */
    override fun reportActivityResourceContentClick(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        index: Int,
        contentType: String
    ) {
        val startAction = "home"
        val cid = "entertainment"
        // Tab name comes before room name in this call, and the index is sent as text.
        AnalyticsReporter.trackContentClick(
            "首页-房间",
            startAction,
            cid,
            liveId,
            tabName,
            liveRoomName,
            index.toString(),
            contentType,
            1
        )
    }

    /**
     * 活动资源 内容曝光
     */
    override fun reportActivityResourceContentExposure(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        index: Int,
        contentType: String
    ) {
        val startAction = "home"
        val cid = "entertainment"
        // Unlike the click report, tab name comes after the index and two positions get empty
        // strings, so the argument orders of the two calls differ.
        AnalyticsReporter.trackContentExposure(
            "首页-房间",
            startAction,
            cid,
            "",
            liveId,
            "",
            liveRoomName,
            "$index",
            tabName,
            contentType
        )
    }

    companion object {
        private val instanceLazy =
            lazy { HomeRoomFeedActivityResourceLanvoTixService() }

        private val instance: HomeRoomFeedActivityResourceLanvoTixContract by instanceLazy

        /**
         * Lets Java callers call get() on the class itself rather than through Companion.
         */
        @JvmStatic
        fun get(): HomeRoomFeedActivityResourceLanvoTixContract {
            return instance
        }
    }
}

/*
 * Sends exposure and click events for the room rank component to SpiderLanvoTixManager. Each
 * method fills a SpiderLanvoTixOption builder with a fixed id, element name and page title, and
 * maps pageType to a business type. It then converts the builder to JSON and passes it to
 * trackElementExposure or trackAppClick. Callers reach the service through a lazily created shared
 * instance, typed as its contract.
 */
package com.zentezo.heiye.home.room.feed.hotRank.lanvoTix

import com.zentezo.heiye.home.room.feed.hotRank.lanvoTix.contract.HomeRoomRankLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class HomeRoomRankLanvoTixService : HomeRoomRankLanvoTixContract {

    override fun reportHotRankElementExposure(
        pageType: Int
    ) {
        val manager = SpiderLanvoTixManager.get()
        manager.trackElementExposure(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "EE2024103001"
            elementName = "榜单组件"
            title = "首页-房间"
            // 热点模块，榜单模块
            pageBusinessType = if (pageType == 0) "hotspot" else "rank"
        }.getJsonObject())
    }

    override fun reportHotRankAppClick(pageType: Int) {
        val manager = SpiderLanvoTixManager.get()
        manager.trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2024103001"
            elementName = "榜单组件tab"
            title = "首页-房间"
            // 热点模块，榜单模块
            pageBusinessType = if (pageType == 0) "hotspot" else "rank"
        }.getJsonObject())
    }

    override fun reportHotRankMoreAppClick(pageType: Int) {
        val manager = SpiderLanvoTixManager.get()
        manager.trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2024103002"
            elementName = "榜单组件更多"
            title = "首页-房间"
            // 热点模块，榜单模块
            pageBusinessType = if (pageType == 0) "hotspot" else "rank"
        }.getJsonObject())
    }

    override fun reportHotRankCardAppClick(pageType: Int, pageBusinessId: Long, toUserId: Long) {
        val manager = SpiderLanvoTixManager.get()
        manager.trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2024103003"
                elementName =
                    "榜单组件卡片"
                title = "首页-房间"
                // The business id is set only when it is positive, so 0 or a negative id leaves
                // the field unset.
                if (pageBusinessId > 0) {
                    setPageBusinessId(pageBusinessId.toString())
                }
                // 热点模块，榜单模块
                pageBusinessType = if (pageType == 0) "hotspot" else "rank"
            }.getJsonObject().apply {
                // 有值上报
                if (toUserId > 0) {
                    // toUserId is added to the built JSON rather than through the builder, and
                    // only when it is positive. For example, 12345 is stored as the string
                    // "12345".
                    put("toUserId", toUserId.toString())
                }
            })
    }

    companion object {

        private val lazyInstance: Lazy<HomeRoomRankLanvoTixService> = lazy {
            HomeRoomRankLanvoTixService()
        }

        /**
         * The return type is the contract, so get() exposes only the reporting methods.
         */
        private fun getInstance(): HomeRoomRankLanvoTixContract = lazyInstance.value

        fun get() = getInstance()

    }

}

/*
 * Sends tracking events for the home room top-3 rank card. Callers reach one lazily created
 * instance through get(). Each method fills an option builder with a fixed event id, page title
 * and element name, plus the caller's tag name and rank. It then passes the built JSON to the
 * tracking manager.
 */
package com.zentezo.heiye.home.room.feed.contestRank.lanvoTix

import com.zentezo.heiye.home.room.feed.contestRank.lanvoTix.contract.HomeRoomFeedContestRankLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class HomeRoomFeedContestRankLanvoTixService : HomeRoomFeedContestRankLanvoTixContract {

    /** 单例类无须外部实例化 */
    companion object {
        /**
         * By default lazy creates the instance once, on the first call to get(), with synchronized
         * initialization, so every caller shares that one object.
         */
        private val instance: HomeRoomFeedContestRankLanvoTixContract by lazy {
            HomeRoomFeedContestRankLanvoTixService()
        }

        fun get(): HomeRoomFeedContestRankLanvoTixContract = instance
    }

    /**
     * 首页-房间-TOP3榜单
     * 点击
     * id：AC2023050801
     */
    override fun homePageRankTopClick(rank: Int, tagName: String) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            this.exclusiveId = "AC2023050801"
            this.title = "首页-房间"
            this.elementName = "TOP3榜单"
            this.pageBusinessId = tagName
            // The rank is sent as text, so rank 1 becomes "1".
            this.elementBusinessId = rank.toString()
        }.getJsonObject())
    }

    /**
     * 首页-房间-TOP3榜单
     * 元素曝光
     * id：EE2023050801
     */
    override fun homePageRankTopElementExposure(rank: Int, tagName: String) {
        // Builds the same fields as the click event but uses the exposure id and the element
        // exposure call, so the two events differ only by id and event kind.
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder().apply {
            this.exclusiveId = "EE2023050801"
            this.title = "首页-房间"
            this.elementName = "TOP3榜单"
            this.pageBusinessId = tagName
            this.elementBusinessId = rank.toString()
        }.getJsonObject())
    }
}

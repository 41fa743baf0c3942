/*
 * Sends exposure and click events for home-room feed banners to SpiderLanvoTixManager, building
 * the same option payload for both. Callers get one lazily created instance through get().
 */
package com.zentezo.heiye.home.room.feed.banner.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.banner.lanvoTix.contract.HomeRoomFeedBannerLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 首页-房间feed流，banner上报实现接口
 */
class HomeRoomFeedBannerLanvoTixService : HomeRoomFeedBannerLanvoTixContract {

    /**
     * tabName goes in as the page business id and bannerId as the element business id; element
     * name, title and page type are fixed strings.
     */
    override fun reportBannerElementExposure(
        tabName: String,
        bannerId: String
    ) {
        MethodTracer.i(30689)
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("banner")
                setTitle("首页-房间")
                setPageType("home")
                setPageBusinessId(tabName)
                setElementBusinessId(bannerId)
            }.getJsonObject()
        )
        MethodTracer.o(30689)
    }

    /**
     * Builds the same payload as the exposure report but sends it through trackAppClick.
     */
    override fun reportBannerElementAppClick(tabName: String, bannerId: String) {
        MethodTracer.i(30690)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setElementName("banner")
                setTitle("首页-房间")
                setPageType("home")
                setPageBusinessId(tabName)
                setElementBusinessId(bannerId)
            }.getJsonObject()
        )
        MethodTracer.o(30690)
    }

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls
         * share one instance.
         */
        private val instance: HomeRoomFeedBannerLanvoTixContract by lazy { HomeRoomFeedBannerLanvoTixService() }

        fun get(): HomeRoomFeedBannerLanvoTixContract {
            MethodTracer.i(30688)
            // Kept in a local so the matching tracer exit call with the same number runs before
            // returning.
            val contract = instance
            MethodTracer.o(30688)
            return contract
        }
    }

}

/*
 * Reports exposure and click analytics for match banners on the home room feed through
 * SpiderLanvoTixManager. Each method fills a SpiderLanvoTixOption builder with a fixed exclusive
 * ID, element name and title, then adds the caller's business values. It passes the builder's
 * jsonObject to trackElementExposure or trackAppClick. Two banner kinds each have an exposure and
 * click pair, and within a pair the IDs differ only in their EE or AC prefix. Callers use the
 * shared instance returned by get().
 */
package com.zentezo.heiye.home.room.feed.matchBanner.lanvoTix

import com.zentezo.heiye.home.room.feed.matchBanner.lanvoTix.contract.HomeRoomFeedMatchBannerLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class HomeRoomFeedMatchBannerLanvoTixService : HomeRoomFeedMatchBannerLanvoTixContract {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to get() still produce one
     * instance. The instance is exposed only through the contract type.
     */
    companion object {
        private val instanceLazy = lazy { HomeRoomFeedMatchBannerLanvoTixService() }
        private val instance: HomeRoomFeedMatchBannerLanvoTixContract by instanceLazy

        fun get() = instance
    }

    /**
     * The numeric element ID is sent as its decimal string, for example 42 becomes "42".
     * pageBusinessId is passed through even when null.
     */
    override fun onFeedMatchBannerBannerCardElementExposure(
        pageBusinessId: String?,
        elementBusinessId: Long
    ) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2025041601")
                setElementName("短banner")
                setTitle("首页-房间")
                setPageBusinessId(pageBusinessId)
                setElementBusinessId(elementBusinessId.toString())
            }.jsonObject
        )
    }

    /**
     * The click event carries exactly the same fields as the exposure above and differs only in
     * the exclusive ID and the track method.
     */
    override fun onFeedMatchBannerBannerCardAppClick(
        pageBusinessId: String?,
        elementBusinessId: Long
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025041601")
                setElementName("短banner")
                setTitle("首页-房间")
                setPageBusinessId(pageBusinessId)
                setElementBusinessId(elementBusinessId.toString())
            }.jsonObject
        )
    }

    /**
     * This event identifies the banner by page type and page business type. It sets no element
     * business ID.
     */
    override fun onFeedMatchBannerSingleBannerCardElementExposure(
        pageBusinessType: String?,
        pageBusinessId: Long
    ) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2025082801")
                setElementName("音乐人殿堂banner")
                setPageType("home")
                setTitle("首页-房间")
                setPageBusinessType(pageBusinessType)
            }.jsonObject
        )
    }

    /**
     * The click event mirrors the exposure above with the same element name, title, page type and
     * business type, under its own exclusive ID.
     */
    override fun onFeedMatchBannerSingleBannerCardAppClick(
        pageBusinessType: String?,
        pageBusinessId: Long
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025082801")
                setPageType("home")
                setElementName("音乐人殿堂banner")
                setTitle("首页-房间")
                setPageBusinessType(pageBusinessType)
            }.jsonObject
        )
    }
}

/*
 * Declares banner analytics hooks: an exposure report and a click report, each taking tab name and
 * banner id.
 */
package com.zentezo.heiye.home.room.feed.banner.lanvoTix.contract

interface HomeRoomFeedBannerLanvoTixContract {

    /**
     * 上报浏览事件
     */
    fun reportBannerElementExposure(tabName: String, bannerId: String)

    /**
     * 上报点击事件
     */
    fun reportBannerElementAppClick(tabName: String, bannerId: String)

}

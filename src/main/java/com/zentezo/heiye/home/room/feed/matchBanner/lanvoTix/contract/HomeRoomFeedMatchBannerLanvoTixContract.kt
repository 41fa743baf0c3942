/*
 * Declares exposure and click reporting for the banner card and the single banner card, each keyed
 * by a nullable tab name and a banner id.
 */
package com.zentezo.heiye.home.room.feed.matchBanner.lanvoTix.contract

interface HomeRoomFeedMatchBannerLanvoTixContract {
    companion object {
        const val TAG = "HomeRoomFeedMatchBannerLanvoTixContract"
    }

    fun onFeedMatchBannerBannerCardElementExposure(tabName: String?, bannerId: Long)
    fun onFeedMatchBannerBannerCardAppClick(tabName: String?, bannerId: Long)
    fun onFeedMatchBannerSingleBannerCardElementExposure(tabName: String?, bannerId: Long)
    fun onFeedMatchBannerSingleBannerCardAppClick(tabName: String?, bannerId: Long)
}

/*
 * Lists the analytics hooks of the match card and hot rank card feed items. There is an exposure
 * event and a click event for each element: accompany, heart, visitor, follow, music club, the
 * generic card and the hot rank card. The hot rank card also has click events for "more" and
 * refresh.
 */
package com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.contract

/**
 * Analytics hooks of this page: each method reports one click, exposure or view event.
 */
interface HomeRoomFeedMatchCardLanvoTixContract {

    /**
     * Only this exposure event takes the page-toggle flag.
     */
    fun onFeedHotRankCardElementExposureEvent(isTogglePageBusiness: Boolean)

    fun onFeedMatchCardAccompanyElementExposureEvent()

    fun onFeedMatchCardHeartElementExposureEvent()

    fun onFeedMatchCardVisitorElementExposureEvent()

    fun onFeedMatchCardFollowElementExposureEvent()

    /**
     * Takes the same music type and business id as onFeedMatchCardMusicClubAppClickEvent.
     */
    fun onFeedMatchCardMusicClubElementExposureEvent(musicType: Int, businessId: String?)

    /**
     * Takes the same assId and pageTbl pair as onFeedMatchCardAppClickEvent.
     */
    fun onFeedMatchCardElementExposureEvent(assId: String?, pageTbl: String?)

    fun onFeedMatchCardVisitorAppClickEvent()

    fun onFeedMatchCardFollowAppClickEvent()

    fun onFeedMatchCardMusicClubAppClickEvent(musicType: Int, businessId: String?)

    fun onFeedMatchCardHeartAppClickEvent()

    fun onFeedMatchCardAccompanyAppClickEvent()

    /**
     * Only the hot rank card click carries a numeric business id.
     */
    fun onFeedHotRankCardAppClickEvent(businessId: Long)

    fun onFeedHotRankCardMoreAppClickEvent()

    fun onFeedHotRankCardRefreshAppClickEvent()

    fun onFeedMatchCardAppClickEvent(assId: String?, pageTbl: String?)
}

/*
 * Declares the two analytics reports a live card makes, one for exposure and one for a click. Both
 * take the same fields, including position, rocket and room states, level, frame and a JSON
 * string. newRoomState defaults to null and pageBusinessType to an empty string, so callers may
 * leave them out.
 */
package com.zentezo.heiye.home.room.feed.liveCard.lanvoTix.contract

interface HomeRoomFeedLiveCardLanvoTixContract {

    /**
     * 直播卡片的曝光埋点
     */
    fun reportLiveCardContentExposure(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        position: Int,
        contentType: String,
        rocketState: String,
        roomState: String,
        roomLevel: String,
        reportJson: String,
        roomFrame: String,
        newRoomState: String? = null,
        pageBusinessType: String = "",
    )

    /**
     * 直播卡片的点击埋点
     */
    fun reportLiveCardContentClick(
        liveId: String,
        tabName: String,
        liveRoomName: String,
        position: Int,
        contentType: String,
        rocketState: String,
        roomState: String,
        roomLevel: String,
        reportJson: String,
        roomFrame: String,
        newRoomState: String? = null,
        pageBusinessType: String = "",
    )

}

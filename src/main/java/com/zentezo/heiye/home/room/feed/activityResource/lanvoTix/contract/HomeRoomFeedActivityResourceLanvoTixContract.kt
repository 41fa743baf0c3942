/*
 * Declares the click and exposure reports for activity resource cards; both take the same live,
 * tab, position and content type arguments.
 */
package com.zentezo.heiye.home.room.feed.activityResource.lanvoTix.contract

interface HomeRoomFeedActivityResourceLanvoTixContract {
    fun reportActivityResourceContentClick(liveId: String, tabName: String, liveRoomName: String, position: Int,
                                           contentType: String)
    fun reportActivityResourceContentExposure(liveId: String, tabName: String, liveRoomName: String, position: Int,
                                              contentType: String)
}

/*
 * Converts a nullable HomeMatchCardVisitorInfo into a business model holding a title image URL, a
 * member count and an action string. A null input yields an object with null strings and a count
 * of 0.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.network.model

import fm.lizhi.hy.live.protocol.HomeMatchCardVisitorInfo

class HomeRoomFeedMatchCardVisitorInfoBizModel {
    var titleImageURL: String? = null
    var memberCount: Int = 0
    var action: String? = null

    companion object {
        const val TAG = "HomeRoomFeedMatchCardVisitorInfoBizModel"
        fun from(
            data: HomeMatchCardVisitorInfo?
        ): HomeRoomFeedMatchCardVisitorInfoBizModel {
            val homeRoomFeedMatchCardVisitorInfoBizModel = HomeRoomFeedMatchCardVisitorInfoBizModel()
            data?.let {
                homeRoomFeedMatchCardVisitorInfoBizModel.titleImageURL = it.titleImageURL
                // Falls back to 0 when the protocol leaves memberCount null.
                homeRoomFeedMatchCardVisitorInfoBizModel.memberCount = it.memberCount ?: 0
                homeRoomFeedMatchCardVisitorInfoBizModel.action = it.action
            }
            return homeRoomFeedMatchCardVisitorInfoBizModel
        }
    }
}

/*
 * Holds the data for one activity-resource card in the room feed. from() builds it from the
 * protocol's HomeActivityCardItem and replaces missing values with empty strings, -1L for the id
 * and 0 for the count.
 */
package com.zentezo.heiye.home.room.feed.activityResource.network.model

import fm.lizhi.hy.live.protocol.HomeActivityCardItem

/**
 * Desc:@房间Feed位活动入口资源卡片业务模型
 */
class HomeRoomFeedActivityResourceCardBizModel {
    var cardImageURL: String = ""
    var liveCoverURL: String = ""
    var liveName: String = ""
    var liveId: Long = -1L
    var memberAvatarList: List<String>? = null
    var liveTotalCount: Int = 0

    companion object {
        fun from(cardItem: HomeActivityCardItem): HomeRoomFeedActivityResourceCardBizModel {
            return HomeRoomFeedActivityResourceCardBizModel().apply {
                cardImageURL = cardItem.cardImageURL ?: ""
                liveCoverURL = cardItem.liveCoverURL ?: ""
                liveName = cardItem.liveName ?: ""
                liveId = cardItem.liveId ?: -1L
                // This is the only field left nullable, since it is copied without a default.
                memberAvatarList = cardItem.memberAvatarList
                liveTotalCount = cardItem.liveTotalCount ?: 0
            }
        }
    }
}

/*
 * Turns a HomeLiveCardItem protocol item into a mutable live-card model. Null numbers and strings
 * become defaults: -1 for the id, 0 for the count and an empty string for text. The bottom tag
 * list and the live status go through their own from converters. The avatar list is copied through
 * unchanged.
 */
package com.zentezo.heiye.home.room.feed.liveCard.network.model

import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveMarkBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveStatusBizModel
import fm.lizhi.hy.live.protocol.HomeLiveCardItem

/**
 * 直播卡片
 */
class HomeRoomFeedLiveCardBizModel {
    // 直播 id
    var liveId: Long = -1L

    // 名称
    var name: String = ""

    // 封面地址
    var liveCoverURL: String = ""

    // 直播状态
    var liveStatus: HomeRoomFeedLiveStatusBizModel? = null

    // 主播集合
    var memberAvatarList: List<String>? = null

    // 在聊总数
    var liveTotalCount: Int = 0

    // 头顶标签地址
    var topTagURL: String = ""

    // 标签文案
    var tagText: String = ""

    // 标签图标
    var tagImageURL: String = ""

    // 底部标签
    var bottomTagList: List<HomeRoomFeedLiveMarkBizModel>? = null

    var reportJson: String = ""

    // 头像框
    var liveRoomBorderURL: String = ""

    companion object {
        fun from(liveCardItem: HomeLiveCardItem): HomeRoomFeedLiveCardBizModel {
            val bizModel = HomeRoomFeedLiveCardBizModel()
            // -1 marks a missing id, the same value as the field default, so a model built
            // directly and one built from an item without an id look the same.
            bizModel.liveId = liveCardItem.liveId ?: -1       // id
            bizModel.name = liveCardItem.name ?: ""           // 名称
            bizModel.liveCoverURL = liveCardItem.liveCoverURL ?: "" // 封面图
            bizModel.liveTotalCount = liveCardItem.liveTotalCount ?: 0 // 在聊总数
            bizModel.topTagURL = liveCardItem.topTagURL ?: ""
            bizModel.tagText = liveCardItem.tagText ?: ""
            bizModel.tagImageURL = liveCardItem.tagImageURL ?: ""
            bizModel.reportJson = liveCardItem.reportJson ?: ""
            // A null tag list stays null rather than becoming empty. Otherwise each element is
            // converted in order by HomeRoomFeedLiveMarkBizModel.from.
            bizModel.bottomTagList =
                liveCardItem.bottomTagList?.map { HomeRoomFeedLiveMarkBizModel.from(it) }
            bizModel.liveRoomBorderURL = liveCardItem.liveRoomBorderURL ?: ""
            // Assigned as given: the list may be null.
            bizModel.memberAvatarList = liveCardItem.memberAvatarList
            // Whatever that converter returns, including for a null status, is assigned directly
            // with no fallback here.
            bizModel.liveStatus = HomeRoomFeedLiveStatusBizModel.from(liveCardItem.liveStatus)
            return bizModel
        }
    }
}

/*
 * Models one room card in a recommendation panel, built from a protocol OfficalRecommendRoom
 * through from. Scalar fields start at non-null defaults, and from falls back to the same defaults
 * for missing values, so a card without liveId or roomId reads -1 and one without onlineCount
 * reads 0. Marks and live status are converted by their own models.
 */
package com.zentezo.heiye.home.room.feed.recommend.network.model

import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveMarkBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveStatusBizModel
import fm.lizhi.hy.live.protocol.OfficalRecommendRoom

/**
 * 新匹配卡
 * 单个面板内容卡片
 */
class HomeRoomFeedRecommendCardBizModel {

    // 直播间封面URL
    var cover: String = ""

    // 界面显示标签
    var label: String = ""

    // 直播ID
    var liveId: Long = -1

    // 直播间名字
    var name: String = ""

    // 在线人数
    var onlineCount: Int = 0

    // 页签名称
    var tabName: String = ""

    // 房间Id
    var roomId: Long = -1


    /**
     * 直播间性别
     */
    var gender: Int = 0

    /**
     * Null when the source mark list is null; otherwise it holds one mark per entry, in source
     * order.
     */
    var liveMark: List<HomeRoomFeedLiveMarkBizModel>? = null

    var liveStatus: HomeRoomFeedLiveStatusBizModel? = null

    companion object {

        /**
         * Builds a fresh card on each call; a room with null liveId and gender yields liveId -1
         * and gender 0.
         */
        fun from(officialRecommendRoom: OfficalRecommendRoom): HomeRoomFeedRecommendCardBizModel {
            return HomeRoomFeedRecommendCardBizModel().apply {
                cover = officialRecommendRoom.cover ?: ""
                gender = officialRecommendRoom.gender ?: 0
                label = officialRecommendRoom.label ?: ""
                liveId = officialRecommendRoom.liveId ?: -1
                name = officialRecommendRoom.name ?: ""
                onlineCount = officialRecommendRoom.onlineCount ?: 0
                tabName = officialRecommendRoom.tabName ?: ""
                roomId = officialRecommendRoom.roomId ?: -1

                // An empty source list gives an empty list rather than null, so a missing list
                // stays distinguishable from no marks.
                liveMark = officialRecommendRoom.liveMarkList?.map {
                    HomeRoomFeedLiveMarkBizModel.from(it)
                }

                // The live status is passed even when null; HomeRoomFeedLiveStatusBizModel.from
                // decides the result in that case.
                liveStatus = HomeRoomFeedLiveStatusBizModel.from(officialRecommendRoom.liveStatus)


            }
        }
    }
}

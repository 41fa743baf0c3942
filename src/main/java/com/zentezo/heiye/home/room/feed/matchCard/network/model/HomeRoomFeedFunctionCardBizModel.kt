package com.zentezo.heiye.home.room.feed.matchCard.network.model

import fm.lizhi.hy.live.protocol.HomeFunctionCard

/**
 * 首页功能卡片（心动匹配、陪伴）
 */
class HomeRoomFeedFunctionCardBizModel {

    var backgroundURL: String? = null
    var action: String? = null
    var title: String? = null

    companion object {
        /**
         * Null when the group has no such card, so the card is neither shown nor reported.
         */
        fun from(data: HomeFunctionCard?): HomeRoomFeedFunctionCardBizModel? {
            data ?: return null
            val bean = HomeRoomFeedFunctionCardBizModel()
            bean.backgroundURL = data.backgroundURL
            bean.action = data.action
            bean.title = data.title
            return bean
        }
    }
}

/*
 * Maps the protocol's HomeBannerCardItem into banner models, one per item in the same order;
 * HomeRoomFeedBannerGroupBean.from later turns this into the card bean.
 */
package com.zentezo.heiye.home.room.feed.banner.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.HomeBannerCardItem

/**
 * 房间feed流，banner列表数据
 */
class HomeRoomFeedBannerGroupBizModel {
    var bannerBeanList: List<HomeRoomFeedBannerBizModel>? = null

    companion object {
        fun from(cardItem: HomeBannerCardItem): HomeRoomFeedBannerGroupBizModel {
            MethodTracer.i(30694)
            val bizModel = HomeRoomFeedBannerGroupBizModel()
            // A null bannerList stays null instead of becoming an empty list.
            bizModel.bannerBeanList =
                cardItem.bannerList?.map { HomeRoomFeedBannerBizModel.from(it) }
            MethodTracer.o(30694)
            return bizModel
        }
    }
}

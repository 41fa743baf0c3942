/*
 * Builds the banner-group card for the home room feed from its network model, converting each
 * banner model through HomeRoomFeedBannerBean.from in order; the card returns true for
 * isSingleLine and false for isFullWidth.
 */
package com.zentezo.heiye.home.room.feed.banner.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.banner.network.model.HomeRoomFeedBannerGroupBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

/**
 * 房间feed流，banner列表卡片数据
 */
class HomeRoomFeedBannerGroupBean : HomeRoomMainBaseCardBean() {

    /**
     * Stays null when the network model's list is null; an empty list maps to an empty list.
     */
    var bannerBeanList: List<HomeRoomFeedBannerBean>? = null

    override fun isSingleLine(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    companion object {
        fun from(cardItem: HomeRoomFeedBannerGroupBizModel): HomeRoomFeedBannerGroupBean {
            MethodTracer.i(30684)
            val bean = HomeRoomFeedBannerGroupBean()
            bean.bannerBeanList = cardItem.bannerBeanList?.map { bizModel ->
                HomeRoomFeedBannerBean.from(bizModel)
            }
            MethodTracer.o(30684)
            return bean
        }
    }
}

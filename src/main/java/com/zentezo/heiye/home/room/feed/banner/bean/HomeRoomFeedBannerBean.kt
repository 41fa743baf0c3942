/*
 * Banner item for the home room feed that the multi-adapter can show, filled from its network
 * model by from(), which copies the id, cover and action.
 */
package com.zentezo.heiye.home.room.feed.banner.bean

import com.zentezo.heiye.home.room.feed.banner.network.model.HomeRoomFeedBannerBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class HomeRoomFeedBannerBean : ItemBean {

    /**
     * Stays -1 unless from() sets it from the model.
     */
    var bannerId: Long = -1
    var coverUrl: String = ""
    var action: String = ""

    companion object {
        fun from(cardItem: HomeRoomFeedBannerBizModel): HomeRoomFeedBannerBean {
            return HomeRoomFeedBannerBean().also {
                it.action = cardItem.action
                it.coverUrl = cardItem.coverUrl
                it.bannerId = cardItem.bannerId
            }
        }
    }
}

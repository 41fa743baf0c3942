/*
 * Builds a feed card bean from the older match banner protocol item, copying its category id,
 * title, background URL and card id unchanged; the layout overrides fix it as a narrow,
 * single-line card.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.HomeMatchBannerOldMatchInfo

class HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel : HomeRoomMainBaseCardBean() {

    var categoryId: String? = null
    var title: String? = null
    var backgroundURL: String? = null
    var cardId: String? = null
    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return true
    }

    companion object {
        const val TAG = "HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel"
        fun from(data: HomeMatchBannerOldMatchInfo?): HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel? {
            // A null item maps to null rather than an empty bean, so callers must drop or skip it.
            if (data == null) return null
            return HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel().also {
                it.categoryId = data.categoryId
                it.title = data.title
                it.backgroundURL = data.backgroundURL
                it.cardId = data.cardId
            }
        }
    }
}

/*
 * Builds a feed card bean from one match banner protocol item, copying its match id, background
 * URL and title unchanged; its layout overrides mark it as not full width and single-line.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.HomeMatchBannerSingleMatchInfo

class HomeRoomFeedMatchBannerSingleMatchInfoBizModel : HomeRoomMainBaseCardBean() {

    var matchId: String? = null
    var backgroundURL: String? = null
    var title: String? = null
    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return true
    }

    companion object {
        const val TAG = "HomeRoomFeedMatchBannerSingleMatchInfoBizModel"
        fun from(data: HomeMatchBannerSingleMatchInfo?): HomeRoomFeedMatchBannerSingleMatchInfoBizModel? {
            // A null item yields null instead of a bean with empty fields.
            if (data == null) return null
            return HomeRoomFeedMatchBannerSingleMatchInfoBizModel().also {
                it.matchId = data.matchId
                it.backgroundURL = data.backgroundURL
                it.title = data.title
            }
        }
    }
}

/*
 * Gathers the four possible feed banner variants from a protocol group record, plus an integer
 * type. Each variant is converted by its own from() and is null when absent. getData() then
 * returns only the variant that type selects, as one HomeRoomMainBaseCardBean.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.HomeMatchBannerGroup

class HomeRoomFeedMatchBannerGroupBizModel {
    var type: Int = 0
    var singleMatchInfo: HomeRoomFeedMatchBannerSingleMatchInfoBizModel? = null
    var carouselBannerInfo: HomeRoomFeedMatchBannerCarouseInfoBizModel? = null
    var oldSingleMatchInfo: HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel? = null
    var combinationBannerInfo : HomeRoomFeedMatchBannerCombinationBannerInfoBizModel? = null

    /**
     * Types 1 to 4 select singleMatchInfo, carouselBannerInfo, oldSingleMatchInfo or
     * combinationBannerInfo in that order. Any other type, including 0 from a missing type, yields
     * null. A matching type whose variant is null also yields null. Example: type 2 returns the
     * carousel card.
     */
    fun getData():HomeRoomMainBaseCardBean? {
        return when (type) {
            1 -> singleMatchInfo
            2 -> carouselBannerInfo
            3 -> oldSingleMatchInfo
            4 -> combinationBannerInfo
            else -> null
        }
    }

    companion object {
        const val TAG = "HomeRoomFeedMatchBannerGroupBizModel"

        fun from(data: HomeMatchBannerGroup): HomeRoomFeedMatchBannerGroupBizModel {
            MethodTracer.i(32315)
            val model = HomeRoomFeedMatchBannerGroupBizModel()
            model.type = data.type ?: 0
            model.singleMatchInfo =
                HomeRoomFeedMatchBannerSingleMatchInfoBizModel.from(data.singleMatchInfo)
            model.carouselBannerInfo =
                HomeRoomFeedMatchBannerCarouseInfoBizModel.from(data.carouselBannerInfo)
            model.oldSingleMatchInfo =
                HomeRoomFeedMatchBannerOldSingleMatchInfoBizModel.from(data.oldSingleMatchInfo)
            model.combinationBannerInfo =
                HomeRoomFeedMatchBannerCombinationBannerInfoBizModel.from(data.combinationBannerInfo)
            MethodTracer.o(32315)
            return model
        }
    }
}

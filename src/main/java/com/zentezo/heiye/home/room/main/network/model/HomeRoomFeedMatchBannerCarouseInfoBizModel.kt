/*
 * Builds a carousel card bean from a protocol carousel record. It pairs a single-match model with
 * a banner card model, each converted by its own from() and each possibly null. The overrides
 * report single line true and full width false for this card bean.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.HomeMatchBannerCarouselInfo

class HomeRoomFeedMatchBannerCarouseInfoBizModel : HomeRoomMainBaseCardBean() {
    var matchInfo: HomeRoomFeedMatchBannerSingleMatchInfoBizModel? = null
    var bannerInfo: HomeRoomFeedMatchBannerBannerCardBizModel? = null

    override fun isSingleLine(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    companion object {
        const val TAG = "HomeRoomFeedMatchBannerCarouseInfoBizModel"

        /**
         * Null input gives null, so the group model can hold this variant as absent.
         */
        fun from(data: HomeMatchBannerCarouselInfo?): HomeRoomFeedMatchBannerCarouseInfoBizModel? {
            MethodTracer.i(32313)
            if (data == null) {
                MethodTracer.o(32313)
                return null
            }
            val model = HomeRoomFeedMatchBannerCarouseInfoBizModel()
            model.matchInfo = HomeRoomFeedMatchBannerSingleMatchInfoBizModel.from(data.matchInfo)
            model.bannerInfo = HomeRoomFeedMatchBannerBannerCardBizModel.from(data.bannerInfo)
            MethodTracer.o(32313)
            return model
        }
    }
}

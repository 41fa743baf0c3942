/*
 * Builds a combination card bean from a protocol record holding one standalone banner detail item
 * plus a banner card. Like the carousel card, its overrides report single line true and full width
 * false. from() returns null for null input and otherwise converts both parts.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.HomeBannerCardDetailItem
import fm.lizhi.hy.live.protocol.HomeCombinationBannerInfo

class HomeRoomFeedMatchBannerCombinationBannerInfoBizModel : HomeRoomMainBaseCardBean() {
    var singleBannerInfo: HomeRoomFeedMatchBannerBannerCardDetailItemBizModel? = null
    var bannerInfo: HomeRoomFeedMatchBannerBannerCardBizModel? = null

    override fun isSingleLine(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    companion object {
        const val TAG = "HomeRoomFeedCombinationBannerInfoBizModel"

        fun from(data: HomeCombinationBannerInfo?): HomeRoomFeedMatchBannerCombinationBannerInfoBizModel? {
            MethodTracer.i(32314)
            if (data == null) {
                MethodTracer.o(32314)
                return null
            }
            val model = HomeRoomFeedMatchBannerCombinationBannerInfoBizModel()
            // The detail item converter accepts only non-null input, so a missing single banner
            // leaves singleBannerInfo null instead of calling it.
            data.singleBannerInfo?.let { singleBannerInfo: HomeBannerCardDetailItem ->
                model.singleBannerInfo = HomeRoomFeedMatchBannerBannerCardDetailItemBizModel.from(singleBannerInfo)
            }
            // Banner card conversion handles null input itself and returns null.
            model.bannerInfo = HomeRoomFeedMatchBannerBannerCardBizModel.from(data.bannerInfo)
            MethodTracer.o(32314)
            return model
        }
    }
}

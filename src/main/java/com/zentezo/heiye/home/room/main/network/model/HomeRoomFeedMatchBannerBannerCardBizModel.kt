/*
 * Wraps a protocol banner card as a model holding a mutable list of detail item models. from()
 * returns null for null input. Otherwise it converts each entry of the input's banner list, in
 * order, through the detail item's from() and appends the results.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.HomeBannerCardDetailItem
import fm.lizhi.hy.live.protocol.HomeBannerCardItem

class HomeRoomFeedMatchBannerBannerCardBizModel {


    /**
     * The list is built on first access, which the first add in from() triggers. With a null input
     * list it is built only when read, and reading then gives an empty list.
     */
    val bannerList: MutableList<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel> by lazy {
        MethodTracer.i(32310)
        val bannerList = createBannerList()
        MethodTracer.o(32310)
        bannerList
    }

    private fun createBannerList(): MutableList<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel> {
        MethodTracer.i(32309)
        val list = mutableListOf<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel>()
        MethodTracer.o(32309)
        return list
    }

    companion object {
        const val TAG = "HomeRoomFeedMatchBannerBannerCardBizModel"
        fun from(data: HomeBannerCardItem?): HomeRoomFeedMatchBannerBannerCardBizModel? {
            MethodTracer.i(32308)
            if (data == null) {
                MethodTracer.o(32308)
                return null
            }
            val model = HomeRoomFeedMatchBannerBannerCardBizModel()
            data.bannerList?.forEach {
                model.bannerList.add(HomeRoomFeedMatchBannerBannerCardDetailItemBizModel.from(it))
            }
            MethodTracer.o(32308)
            return model
        }
    }
}

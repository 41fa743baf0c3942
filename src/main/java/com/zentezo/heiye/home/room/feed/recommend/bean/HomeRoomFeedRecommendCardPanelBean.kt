/*
 * Builds one panel bean from a list of recommend biz models by converting each model with
 * HomeRoomFeedRecommendCardBean.from, keeping the order. Like a single card, the panel reports
 * single-line and not full width.
 */
package com.zentezo.heiye.home.room.feed.recommend.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.recommend.network.model.HomeRoomFeedRecommendCardBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

class HomeRoomFeedRecommendCardPanelBean : HomeRoomMainBaseCardBean() {

    /**
     * Starts empty and is filled only by from.
     */
    var recommendCardBeanList = arrayListOf<HomeRoomFeedRecommendCardBean>()


    override fun isSingleLine(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    companion object {

        fun from(cardList: List<HomeRoomFeedRecommendCardBizModel>?): HomeRoomFeedRecommendCardPanelBean {
            MethodTracer.i(32093)
            return HomeRoomFeedRecommendCardPanelBean().apply {
                // A null cardList gives a panel with an empty list, never null; two models give
                // two cards.
                cardList?.forEach {
                    recommendCardBeanList.add(HomeRoomFeedRecommendCardBean.from(it))
                }
            }.also {
                // Runs after apply has filled the list, so the trace closes once conversion is
                // done.
                MethodTracer.o(32093)
            }
        }
    }


}

/*
 * Turns a nullable protocol top fixed card into a group model. Each of its game match cards is
 * converted through HomeRoomFeedTopFixedCardItemBizModel.from, in the same order.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.HomeTopFixedCard

/**
 * 房间卡组合业务模型
 */
class HomeRoomFeedTopFixedCardGroupBizModel {
    // 卡牌列表
    var cardList: List<HomeRoomFeedTopFixedCardItemBizModel>? = null

    companion object {
        const val TAG = "HomeRoomFeedTopFixedCardGroupBizModel"

        /**
         * 从PB实体创建BizModel
         *
         * @param bean PB实体
         * @return BizModel
         */
        fun from(bean: HomeTopFixedCard?): HomeRoomFeedTopFixedCardGroupBizModel? {
            MethodTracer.i(32182)
            var model: HomeRoomFeedTopFixedCardGroupBizModel? = null

            // A null bean gives null. Any other bean gives a model, even when it carries no cards.
            bean?.let {
                model = HomeRoomFeedTopFixedCardGroupBizModel()

                // 转换卡牌列表
                model?.cardList = bean.gameMatchCardList?.map {
                    HomeRoomFeedTopFixedCardItemBizModel.from(it)
                }
            }
            MethodTracer.o(32182)
            return model
        }
    }
}

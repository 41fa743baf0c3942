/*
 * Builds the model for a whole match card group from the protocol HomeMatchGroup. Each nested card
 * and hot-rank entry goes through its own from factory. Unlike the single card factory, this one
 * returns null for a null input.
 */
package com.zentezo.heiye.home.room.feed.matchCard.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import fm.lizhi.hy.live.protocol.HomeMatchGroup

class HomeRoomFeedMatchCardGroupBizModel {
    /**
     * The factory appends into this default list rather than assigning it, so the setter only runs
     * on outside replacement.
     */
    var hotRankList: MutableList<HomeRoomFeedHotRankBizModel> = mutableListOf()
        set(value) {
            MethodTracer.i(31822)
            field = value
            MethodTracer.o(31822)
        }
    var hotRankMoreAction: String? = null
    /**
     * 1 is both the default and the fallback used when the protocol type is null.
     */
    var type: Int = 1
    var normalFirstCard: HomeRoomFeedMatchCardBizModel? = null
    var normalSecondCard: HomeRoomFeedMatchCardBizModel? = null
    var accompanyCard: HomeRoomFeedFunctionCardBizModel? = null
    var heartMatchCard: HomeRoomFeedFunctionCardBizModel? = null

    companion object {
        fun from(data: HomeMatchGroup?): HomeRoomFeedMatchCardGroupBizModel? {
            MethodTracer.i(31821)
            if (data == null) {
                MethodTracer.o(31821)
                return null
            }
            val bean = HomeRoomFeedMatchCardGroupBizModel()
            data.type?.let { bean.type = it } ?: run {
                bean.type = 1
            }

            // A null list leaves the empty list in place; entries keep protocol order.
            data.hotRankList?.let { list ->
                list.forEach {
                    bean.hotRankList.add(HomeRoomFeedHotRankBizModel.from(it))
                }
            }
            bean.hotRankMoreAction = data.hotRankMoreAction
            // Called even for a null protocol card, which gives an empty match card model here
            // rather than null.
            bean.normalFirstCard = HomeRoomFeedMatchCardBizModel.from(data.matchCard1)
            bean.normalSecondCard = HomeRoomFeedMatchCardBizModel.from(data.matchCard2)
            bean.accompanyCard = HomeRoomFeedFunctionCardBizModel.from(data.accompanyCard)
            bean.heartMatchCard = HomeRoomFeedFunctionCardBizModel.from(data.heartMatchCard)
            MethodTracer.o(31821)
            return bean
        }
    }
}

/*
 * Holds one feed card that groups a hot rank list, two normal match cards and two function cards,
 * laid out at less than full width on a single line. from() fills a new bean from a network biz
 * model, writing into the child beans that the property initializers create. The property setters
 * do nothing but assign the value, with tracing around it.
 */
package com.zentezo.heiye.home.room.feed.matchCard.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.hotRank.bean.HomeRoomFeedHotRankBean
import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedMatchCardGroupBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

class HomeRoomFeedMatchCardGroupBean : HomeRoomMainBaseCardBean() {
    /**
     * Defaults to 1 and is overwritten only when from() gets a non-null model.
     */
    var type = 1
    var hotRankMoreAction: String? = null

    /**
     * Each setter below does a plain assignment wrapped in tracing. from() changes fields inside
     * these child beans, so it never calls these setters.
     */
    var hotRankBean = HomeRoomFeedHotRankBean()
        set(value) {
            MethodTracer.i(31789)
            field = value
            MethodTracer.o(31789)
        }
    var normalFirstCard = HomeRoomFeedMatchCardBean()
        set(value) {
            MethodTracer.i(31790)
            field = value
            MethodTracer.o(31790)
        }
    var normalSecondCard = HomeRoomFeedMatchCardBean()
        set(value) {
            MethodTracer.i(31791)
            field = value
            MethodTracer.o(31791)
        }
    var accompanyCard = HomeRoomFeedFunctionCardBean()
        set(value) {
            MethodTracer.i(31792)
            field = value
            MethodTracer.o(31792)
        }
    var heartMatchCard = HomeRoomFeedFunctionCardBean()
        set(value) {
            MethodTracer.i(31793)
            field = value
            MethodTracer.o(31793)
        }

    /**
     * Together with isSingleLine, this tells the feed layout to give the card less than the full
     * width on a line of its own.
     */
    override fun isFullWidth(): Boolean = false

    override fun isSingleLine(): Boolean = true


    companion object {
        fun from(cardBiz: HomeRoomFeedMatchCardGroupBizModel?) : HomeRoomFeedMatchCardGroupBean {
            MethodTracer.i(31788)
            val bean = HomeRoomFeedMatchCardGroupBean()
            // A null cardBiz returns a bean with every default: type 1, a null hotRankMoreAction
            // and newly created child beans.
            cardBiz?.let {
                bean.type = it.type
                bean.hotRankMoreAction = it.hotRankMoreAction
                // Items are appended to the list already held by the freshly created
                // HomeRoomFeedHotRankBean instead of replacing that list.
                bean.hotRankBean.hotRankList.addAll(it.hotRankList)
                bean.normalFirstCard.matchCard = it.normalFirstCard
                bean.normalSecondCard.matchCard = it.normalSecondCard
                bean.accompanyCard.functionCard = it.accompanyCard
                bean.heartMatchCard.functionCard = it.heartMatchCard
            }
            MethodTracer.o(31788)
            return bean
        }
    }
}

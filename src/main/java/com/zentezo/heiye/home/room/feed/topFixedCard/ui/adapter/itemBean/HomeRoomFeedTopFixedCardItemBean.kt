/*
 * Copies a card business model field by field into the item bean that the card item provider
 * matches and binds.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardItemBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 房间卡 RecyclerView适配器项数据
 */
class HomeRoomFeedTopFixedCardItemBean : ItemBean {
    // 游戏配置ID
    var gameConfigId: Long = 0

    // 游戏类型
    var gameType: String? = null

    // 游戏名称
    var gameName: String? = null

    // 背景URL
    var backgroundURL: String? = null

    companion object {
        /**
         * 从BizModel创建Bean
         *
         * @param bean BizModel
         * @return Bean
         */
        fun from(bean: HomeRoomFeedTopFixedCardItemBizModel): HomeRoomFeedTopFixedCardItemBean {
            MethodTracer.i(32184)
            // Within this initializer, bean still names the parameter, because a local val is not
            // visible in its own initializer. The unqualified names inside apply set the new
            // item's fields.
            val bean = HomeRoomFeedTopFixedCardItemBean().apply {
                gameConfigId = bean.gameConfigId
                gameType = bean.gameType
                gameName = bean.gameName
                backgroundURL = bean.backgroundURL
            }
            MethodTracer.o(32184)
            // Here bean is the new item, which now shadows the parameter.
            return bean
        }
    }
}

/*
 * Copies one protocol game match card into a flat model holding an id, type, name and image
 * address. HomeRoomFeedTopFixedCardItemBean.from later copies these four fields again for the
 * adapter.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.HomeGameMatchCard

/**
 * 房间卡信息业务模型
 */
class HomeRoomFeedTopFixedCardItemBizModel : ItemBean {
    // 游戏配置ID
    var gameConfigId: Long = 0

    // 游戏类型
    var gameType: String? = null

    // 游戏名称
    var gameName: String? = null

    // 背景URL
    var backgroundURL: String? = null

    companion object {
        const val TAG = "HomeRoomFeedTopFixedCardItemBizModel"

        /**
         * 从PB实体创建BizModel
         *
         * @param bean PB实体
         * @return BizModel
         */
        fun from(bean: HomeGameMatchCard): HomeRoomFeedTopFixedCardItemBizModel {
            MethodTracer.i(32183)
            val model = HomeRoomFeedTopFixedCardItemBizModel().apply {
                // A null id from the entity becomes 0.
                gameConfigId = bean.gameConfigId ?: 0
                // gameType is kept in its string form, while the other text fields are copied as
                // they are.
                gameType = bean.gameType.toString()
                gameName = bean.gameName
                // The entity's gameImageURL is stored under backgroundURL.
                backgroundURL = bean.gameImageURL
            }
            MethodTracer.o(32183)
            return model
        }
    }
}

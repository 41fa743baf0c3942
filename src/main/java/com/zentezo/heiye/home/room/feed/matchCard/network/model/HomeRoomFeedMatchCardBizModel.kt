/*
 * Copies the fields of a protocol match card into a plain mutable model.
 */
package com.zentezo.heiye.home.room.feed.matchCard.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.HomeMatchCard

class HomeRoomFeedMatchCardBizModel {

    var matchId: String? = null
    var title: String? = null
    var backgroundURL: String? = null

    companion object {
        /**
         * Never returns null: a null input gives a model whose three fields all stay null.
         */
        fun from(data: HomeMatchCard?): HomeRoomFeedMatchCardBizModel? {
            MethodTracer.i(31820)
            val bean = HomeRoomFeedMatchCardBizModel()
            data?.let {
                bean.backgroundURL = data.backgroundURL
                bean.matchId = data.matchId
                bean.title = data.title
            }
            MethodTracer.o(31820)
            return bean
        }
    }
}

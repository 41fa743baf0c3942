/*
 * Holds the three rank action strings from a room info response. from copies them as they are
 * given, and def sets each one to an empty string.
 */
package com.zentezo.hy.live.component.roomInfo.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 直播间排行动作数据BizModel
 */
class LiveRoomInfoMainRankActionBizModel {
    var contributeAction: String? = null
    var popularityAction: String? = null
    var onLineAction: String? = null

    companion object {
        public fun from(
            contributeAction: String?,
            popularityAction: String?,
            onLineAction: String?
        ): LiveRoomInfoMainRankActionBizModel {
            MethodTracer.i(3473);
            val bizModel = LiveRoomInfoMainRankActionBizModel()
            // The values are stored unchanged, so a null argument stays null here. Only def()
            // makes sure all three fields are non-null.
            bizModel.contributeAction = contributeAction
            bizModel.popularityAction = popularityAction
            bizModel.onLineAction = onLineAction
            MethodTracer.o(3473);
            return bizModel
        }

        public fun def(): LiveRoomInfoMainRankActionBizModel {
            MethodTracer.i(3474);
            val bizModel = LiveRoomInfoMainRankActionBizModel()
            bizModel.contributeAction = ""
            bizModel.popularityAction = ""
            bizModel.onLineAction = ""
            MethodTracer.o(3474);
            return bizModel
        }
    }
}

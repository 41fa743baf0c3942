/*
 * Assembles a global-rank model from a ResponseGetGlobalRank and a category id that the caller
 * gives. The optional hot rank is converted through HomeRoomRankHotBizModel. The ranking list is
 * always built, reusing the stored cateId, with the interval defaulting to 0 and the info list
 * defaulting to empty.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.livehome.bean.LiveRankingListInfo
import fm.lizhi.hy.rank.protocol.service.ResponseGetGlobalRank

class HomeRoomRankGlobalRankBizModel {

    /**
     * 组件id
     */
    var cateId: String = ""

    /**
     * 排行榜数据
     */
    var rankingList: LiveRankingListInfo? = null

    /**
     * 类型，默认是2
     */
    var type: Int = 2

    /**
     * 热度榜
     */
    var hotRank: HomeRoomRankHotBizModel? = null

    companion object {

        fun from(response: ResponseGetGlobalRank,cateId: String): HomeRoomRankGlobalRankBizModel {
            MethodTracer.i(31069)
            val model = HomeRoomRankGlobalRankBizModel()
            model.cateId = cateId
            response.hotRank?.let {
                model.hotRank = HomeRoomRankHotBizModel.from(it)
            }

            model.rankingList = LiveRankingListInfo(model.cateId,response.interval?.toLong()?:0,response.rankInfoList?: arrayListOf())
            // A rank type of 0 keeps the default type
            response.rankType.let {
                if (it != 0) {
                    // A null rankType passes the non-zero check and also resolves to 2.
                    model.type = it?:2
                }
            }
            MethodTracer.o(31069)
            return model
        }
    }
}

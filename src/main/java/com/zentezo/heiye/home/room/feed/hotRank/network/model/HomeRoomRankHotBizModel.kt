/*
 * Converts a HotRank protocol object into a list of hot-rank entry models plus an action string.
 * Entry order is kept, and the list is presized to the source size.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.rank.protocol.HotRank

class HomeRoomRankHotBizModel {
    var hotRankList:List<HomeRoomRankHotRankInfoBizModel> = emptyList()
    var action: String = ""

    companion object {
        fun from(info: HotRank): HomeRoomRankHotBizModel {
            MethodTracer.i(31071)
            val model = HomeRoomRankHotBizModel()
            info.hotRankList?.let { d ->
                model.hotRankList = with(ArrayList<HomeRoomRankHotRankInfoBizModel>(d.size)) {
                    d.forEach {
                        add(HomeRoomRankHotRankInfoBizModel.from(it))
                    }
                    this
                }
            }
            // A missing action becomes an empty string, and a missing list leaves the empty
            // default in place.
            model.action = info.action ?: ""
            MethodTracer.o(31071)
            return model
        }
    }
}

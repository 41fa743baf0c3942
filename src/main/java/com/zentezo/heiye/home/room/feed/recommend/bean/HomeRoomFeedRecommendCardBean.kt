/*
 * Turns one recommend biz model from the network into a card bean for the home room feed. It
 * copies the scalar fields straight across, converts each live mark through
 * HomeRoomFeedLiveMarkBean.from and converts the live status through HomeRoomFeedLiveStatus.from.
 * The overrides tell the base card class that this card is single-line and not full width.
 */
package com.zentezo.heiye.home.room.feed.recommend.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveMarkBean
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveStatus
import com.zentezo.heiye.home.room.feed.recommend.network.model.HomeRoomFeedRecommendCardBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

class HomeRoomFeedRecommendCardBean : HomeRoomMainBaseCardBean() {
    var cover: String = ""
    var gender: Int = 0
    var label: String = ""//头像下方的标签
    /**
     * These -1L values stay only on beans built directly; from overwrites both with the model's
     * ids.
     */
    var liveId: Long = -1L
    /**
     * Null when the model had no marks. An empty list means the model sent an empty list.
     */
    var liveMark: MutableList<HomeRoomFeedLiveMarkBean>? = null//标签
    var liveStatus: HomeRoomFeedLiveStatus? = null
    var name: String = ""
    var onlineCount: Int = 0
    var tabName: String = ""
    var roomId: Long = -1L


    /**
     * Fixed answers to the base card's layout queries; they do not depend on any field.
     */
    override fun isSingleLine(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return false
    }

    companion object {
        fun from(recommendRoom: HomeRoomFeedRecommendCardBizModel): HomeRoomFeedRecommendCardBean {
            MethodTracer.i(32088)
            val feedRecommendCardItemBean = HomeRoomFeedRecommendCardBean()
            feedRecommendCardItemBean.cover = recommendRoom.cover
            feedRecommendCardItemBean.gender = recommendRoom.gender
            feedRecommendCardItemBean.label = recommendRoom.label
            feedRecommendCardItemBean.liveId = recommendRoom.liveId
            feedRecommendCardItemBean.name = recommendRoom.name
            feedRecommendCardItemBean.onlineCount = recommendRoom.onlineCount
            feedRecommendCardItemBean.tabName = recommendRoom.tabName
            feedRecommendCardItemBean.roomId = recommendRoom.roomId
            // Keeps null apart from empty: a null model list leaves null, while a model with 3
            // marks gives a new list of 3 converted beans in the same order.
            var liveMarkList: MutableList<HomeRoomFeedLiveMarkBean>? = null
            if (recommendRoom.liveMark != null) {
                liveMarkList = mutableListOf<HomeRoomFeedLiveMarkBean>().also { list ->
                    recommendRoom.liveMark?.forEach {
                        list.add(HomeRoomFeedLiveMarkBean.from(it))
                    }
                }
            }
            feedRecommendCardItemBean.liveMark = liveMarkList
            feedRecommendCardItemBean.liveStatus = HomeRoomFeedLiveStatus.from(recommendRoom.liveStatus)
            // Closes the trace opened with the same id 32088 and must run before the return.
            MethodTracer.o(32088)
            return feedRecommendCardItemBean
        }
    }
}

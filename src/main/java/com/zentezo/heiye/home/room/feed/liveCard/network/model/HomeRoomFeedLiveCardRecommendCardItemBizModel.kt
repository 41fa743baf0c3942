/*
 * Holds one recommended-musician card for the home room feed, built from a MusicianRecommend
 * protocol object through the companion from(). The card reports a fixed layout: never full width,
 * always single-line. Each String setter assigns the value between a MethodTracer.i and
 * MethodTracer.o call that share one id.
 */
package com.zentezo.heiye.home.room.feed.liveCard.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLabelInfoBizModel
import fm.lizhi.hy.live.protocol.MusicianRecommend

class HomeRoomFeedLiveCardRecommendCardItemBizModel : HomeRoomMainBaseCardBean() {

    /**
     * Both layout answers are constant and ignore the card's data.
     */
    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return true
    }

    var liveId: Long = 0L

    var name: String = ""
        set(value) {
            MethodTracer.i(31547)
            field = value
            MethodTracer.o(31547)
        }

    var avatarUrl: String = ""
        set(value) {
            MethodTracer.i(31548)
            field = value
            MethodTracer.o(31548)
        }

    var roomStatus: Int = 0

    /**
     * Nullable; from() fills it with HomeRoomFeedLabelInfoBizModel.from(labelInfo), so its value
     * depends on that call.
     */
    var labelUrl: HomeRoomFeedLabelInfoBizModel? = null

    var introductionInfo: String = ""
        set(value) {
            MethodTracer.i(31549)
            field = value
            MethodTracer.o(31549)
        }

    var action: String = ""
        set(value) {
            MethodTracer.i(31550)
            field = value
            MethodTracer.o(31550)
        }

    companion object {

        /**
         * Each nullable protocol field falls back to a default, so a message with no liveId gives
         * 0L and a null name gives "". Inside run, the bare names are read from musicianRecommend,
         * which is why every write is qualified with bizModel.
         */
        fun from(musicianRecommend: MusicianRecommend): HomeRoomFeedLiveCardRecommendCardItemBizModel {
            MethodTracer.i(31546)
            val bizModel = HomeRoomFeedLiveCardRecommendCardItemBizModel()
            musicianRecommend.run {
                bizModel.liveId = liveId ?: 0L
                bizModel.userId = userId ?: 0L
                bizModel.name = name ?: ""
                bizModel.avatarUrl = avatarURL ?: ""
                bizModel.roomStatus = roomStatus ?: 0
                bizModel.labelUrl = HomeRoomFeedLabelInfoBizModel.from(labelInfo)
                bizModel.introductionInfo = introductionInfo ?: ""
                bizModel.action = action ?: ""
            }
            MethodTracer.o(31546)
            return bizModel
        }

    }

    /**
     * Declared after the companion but still set by from(); stays 0L when the message has no
     * userId.
     */
    var userId = 0L

}

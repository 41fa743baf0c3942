/*
 * Converts a protocol heartbeat-sound card into a feed card model. from() copies the title and
 * maps each protocol entry, in list order, into a detail item model. The card reports itself to
 * the base card bean as single-line and not full-width.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.HomeHorizontalHeartBeatSoundCardItem

class HomeRoomFeedHorizontalHeartbeatSoundBizModel: HomeRoomMainBaseCardBean() {
    companion object {
        const val TAG = "HomeRoomFeedHorizontalHeartbeatSoundBizModel"

        fun from(data: HomeHorizontalHeartBeatSoundCardItem): HomeRoomFeedHorizontalHeartbeatSoundBizModel {
            val model = HomeRoomFeedHorizontalHeartbeatSoundBizModel()
            model.title = data.title
            // A null source list is skipped, so the lazy list stays empty when it is read.
            data.heartbeatSoundList?.forEach {
                model.heartbeatSoundList.add(HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel.from(it))
            }
            return model
        }
    }


    var title: String? = null

    val heartbeatSoundList: MutableList<HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel> by lazy {
        ArrayList<HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel>()
    }

    override fun isSingleLine(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return false
    }
}

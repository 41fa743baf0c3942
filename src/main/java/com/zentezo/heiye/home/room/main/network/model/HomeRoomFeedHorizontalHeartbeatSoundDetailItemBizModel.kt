/*
 * Builds a per-user heartbeat sound item from its protocol counterpart. A null ids or gender
 * becomes 0, and the strings are copied as they are. isPlayed stays false after from() and is only
 * held here.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.HomeHorizontalHeartbeatSoundCardDetailItem

class HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel: ItemBean {
    companion object {
        const val TAG = "HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel"
        fun from(data: HomeHorizontalHeartbeatSoundCardDetailItem): HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel {
            val model = HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel()
            // A missing user or live id becomes 0, so a 0 here can mean either absent or a real
            // zero.
            model.userId = data.userId ?: 0
            model.liveId = data.liveId ?: 0
            model.name = data.name
            model.coverImageURL = data.coverImageURL
            model.voiceURL = data.voiceURL
            model.voiceLine = data.voiceLine
            model.gender = data.gender ?: 0
            return model
        }
    }

    var userId: Long = 0

    var liveId: Long = 0

    /**
     * 昵称
     */
    var name: String? = null

    var voiceLine: String? = null

    var voiceURL: String? = null

    /**
     * 图片
     */
    var coverImageURL: String? = null

    /**
     * 是否正在播放
     */
    var isPlayed: Boolean = false

    /**
     * 性别
     */
    var gender: Int = 0

    /**
     * 是否男性
     */
    fun isMale(): Boolean {
        // Because from() maps a null gender to 0, an item with no gender also counts as male.
        return gender == 0
    }
}

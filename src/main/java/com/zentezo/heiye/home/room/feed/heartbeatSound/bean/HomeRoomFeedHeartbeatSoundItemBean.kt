/*
 * Holds the display state for one heartbeat-sound card. from() fills it from the network model,
 * and the view asks isMaleStyle() which layout to show.
 */
package com.zentezo.heiye.home.room.feed.heartbeatSound.bean

import com.zentezo.heiye.home.room.feed.heartbeatSound.network.model.HomeRoomFeedHeartbeatSoundItemBizModel

class HomeRoomFeedHeartbeatSoundItemBean {
    // 是否正在播放 默认false
    var isPlay = false
    // 封面
    var coverImageURL: String = ""
    // 状态内容
    var contentText: String = ""
    // 音频地址
    var videoURL: String = ""
    // 台词
    var voiceLine: String = ""
    // 样式类型，1 为男性样式
    var styleType: Int = 1

    // 玩法对应的userId
    var userId: Long = -1
    // 直播间 liveId
    var liveId: Long = -1

    /*
    * 是否显示男生的视图
    * */
    fun isMaleStyle() = styleType == 1

    /**
     * from() never sets isPlay, so every item it builds starts as not playing.
     */
    companion object {
        fun from(soundCardItem: HomeRoomFeedHeartbeatSoundItemBizModel) =
            HomeRoomFeedHeartbeatSoundItemBean().apply {
                coverImageURL = soundCardItem.coverImageURL
                contentText = soundCardItem.contentText
                videoURL = soundCardItem.videoURL
                voiceLine = soundCardItem.voiceLine
                // Any styleType other than 1 makes isMaleStyle() return false. The default of 1
                // shows the male view.
                styleType = soundCardItem.styleType

                // If an item is built without from(), userId and liveId stay at -1.
                userId = soundCardItem.userId
                liveId = soundCardItem.liveId
            }
    }
}

package liveroom.chatwelcome

/**
 * 播放入场特效信息
 * @param liveID 直播id
 * @param effectURL 特效url地址
 */
data class LiveRoomChatMainWelcomeEffectEvent(
    val liveID:Long,
    val effectURL: String,
)

package app.live.event

/**
 * 房间小游戏轮询事件
 */
data class LiveRoomOperationFenvaNiaPollResultEvent(
    /**
     * 直播id
     */
    var liveId: Long,

    /**
     * 是否有小游戏
     */
    val isFenvaNia: Boolean,

    /**
     * 是否小游戏状态机发生了改变
     */
    val isGameStateChange: Boolean,

    /**
     * 小游戏状态码
     */
    val fenvaNiaStatus: Int = 0
)

package live.seating.model

/**
 * 音乐
 **/
data class LiveLanmeBexMusicPersonalBubbleEvent(
    val liveId: Long,
    val type: Int,
    val bubbleText: String
)

package com.zentezo.hy.live.component.roomFramework.main.bean

/**
 * 推荐房间: one room of the recommend-score list shown in the more panel. Every field stays null
 * when the server leaves it out.
 */
data class LiveRecommendScore(
    val liveId: Long?,
    val coverImg: String?,
    val roomName: String?,
    val tagName: String?,
    val coinCount: Int?,
    val label: String?,
    val roomId: Long?
)

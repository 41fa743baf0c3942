package com.zentezo.hy.live.component.lanmeBex.vote.bean

/**
 * 嘉宾投票View的位置信息
 */
data class LiveLanmeBexVoteViewPositionInfoBean(
    var width: Int = 0,
    var height: Int = 0,
    var x: Float = 0f,
    var y: Float = 0f
)

package com.zentezo.hy.small.game.bean

/**
 * 光线加时信息
 * @param kill 加时模式
 */
data class ExtraInfo(
    val kill: Int,
)

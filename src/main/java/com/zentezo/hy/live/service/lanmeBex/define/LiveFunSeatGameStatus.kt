/*
 * Defines the seat game states as integer constants: 0 means no game, 1 means playing and 2 means
 * not playing.
 */
package com.zentezo.hy.live.service.lanmeBex.define

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 席位游戏状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LiveFunSeatGameStatus {
    companion object {
        /**
         * 无游戏
         */
        const val NONE = 0
        /**
         * 游戏中
         */
        const val PLAYING = 1
        /**
         * 未在游戏中
         */
        const val NOT_PLAYING = 2
    }
}

/*
 * Immutable singer id, name and portrait, filled from a liveSinger message by copyFrom.
 */
package com.zentezo.hy.basic.temp.live.bean

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 指定歌星信息
 */
data class LiveSingerUser(
        val singerId: Long,
    val singerName: String,
    val singerPortrait: String
) {
    companion object{
        /**
         * Static so Java callers can call copyFrom without the Companion qualifier.
         */
        @JvmStatic
        fun copyFrom(singerInfo: ZalneRaBusiness.liveSinger): LiveSingerUser {
            return LiveSingerUser(
                singerInfo.singerId,
                singerInfo.singerName,
                singerInfo.singerPortrait)
        }
    }
}

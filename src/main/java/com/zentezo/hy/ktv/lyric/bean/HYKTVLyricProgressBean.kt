/*
 * Holds a lyric begin time, an offset and the song ID.
 */
package com.zentezo.hy.ktv.lyric.bean

data class HYKTVLyricProgressBean(val beginTime: Long, val offset: Long, val songID: String?) {
}

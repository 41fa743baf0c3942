package com.zentezo.hy.ktv.lyric.bean

/*
* 歌词中的行
* */
data class HYKTVLyricLineBean(
    var beginTime: Long = 0,
    var duration: Long = 0,
    var content: String? = null,
    var words: List<HYKTVLyricWordBean>? = null,
) {
}

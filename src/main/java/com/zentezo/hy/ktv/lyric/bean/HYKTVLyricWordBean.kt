package com.zentezo.hy.ktv.lyric.bean

import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricWordLanguageType

/*
* 歌词中的词
* */
data class HYKTVLyricWordBean(
    var beginTime: Long = 0,
    var duration: Long = 0,
    var word: String? = null,
    var pitch: Int = 0,
    var lang: HYKTVLyricWordLanguageType = HYKTVLyricWordLanguageType.UNKNOWN,
    var pronounce: String? = null,
) {
}

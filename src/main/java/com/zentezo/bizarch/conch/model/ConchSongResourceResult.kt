package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchResourceScope

/**
 * 歌曲资源获取结果：只有请求了的资源类型才有对应结果，各结果带自己的错误码。
 */
data class ConchSongResourceResult(
    val songID: String,
    val songName: String,
    val audioResult: ConchAudioResourceResult? = null,
    val lyricResult: ConchLyricResourceResult? = null,
    val resourceScope: ConchResourceScope = ConchResourceScope.SONG,
    val segmentID: String? = null,
    val pitchResult: ConchPitchResourceResult? = null
)

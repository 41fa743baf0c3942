package com.zentezo.bizarch.conch.model

/**
 * 歌曲播放信息：校验码（变化时本地缓存作废）、歌曲名与歌词、音高线下载信息。
 */
data class ConchSongPlayInfo(
    val validationCode: String = "",
    val songName: String = "",
    val lyricPlayInfo: ConchLyricPlayInfo? = null,
    val pitchPlayInfo: ConchPitchPlayInfo? = null
)

package com.zentezo.bizarch.conch.model

/**
 * 歌曲资源下载进度：progress 取 0.0 ~ 1.0。
 */
data class ConchSongResourceProgress(
    val songID: String,
    val progress: Double
)

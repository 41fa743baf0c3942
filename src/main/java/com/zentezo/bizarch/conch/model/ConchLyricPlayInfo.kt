package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchLyricType

/**
 * 歌词下载信息：歌词格式与下载地址。
 */
data class ConchLyricPlayInfo(
    val lyricType: ConchLyricType,
    val lyricUrl: String
)

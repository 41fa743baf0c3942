package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchSongResourceType

/**
 * 歌曲资源请求参数：歌曲ID、要获取的资源类型（位标志）与歌曲播放信息（下载地址等）。
 */
data class ConchSongResourceParam(
    val songID: String,
    val resourceType: ConchSongResourceType,
    val songPlayInfo: ConchSongPlayInfo? = null
)

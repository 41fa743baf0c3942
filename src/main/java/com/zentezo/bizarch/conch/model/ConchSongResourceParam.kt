package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchResourceScope
import com.zentezo.bizarch.conch.constants.ConchSongResourceType

/**
 * 歌曲资源请求参数：歌曲ID、要获取的资源类型（位标志）、歌曲播放信息（下载地址等），以及资源范围（整首或某一片段）与片段ID。
 */
data class ConchSongResourceParam(
    val songID: String,
    val resourceType: ConchSongResourceType,
    val songPlayInfo: ConchSongPlayInfo? = null,
    val resourceScope: ConchResourceScope = ConchResourceScope.SONG,
    val segmentID: String? = null
)

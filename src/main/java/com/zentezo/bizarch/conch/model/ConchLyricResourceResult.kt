package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchLyricType

/**
 * 歌词资源结果：成功时 filePath 为本地文件路径，lyricData 为解析后的歌词；失败时带错误码与错误信息。
 */
data class ConchLyricResourceResult(
    val type: ConchLyricType,
    val downloadURL: String,
    val errorCode: ConchErrorCode,
    val errorMessage: String? = null,
    val filePath: String? = null,
    val lyricData: ConchLyricDataModel? = null
)

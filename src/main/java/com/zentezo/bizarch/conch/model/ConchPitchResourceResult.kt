package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchPitchType

/**
 * 音高线资源结果：成功时 filePath 为本地文件路径，pitchData 为解析后的音高线；失败时带错误码与错误信息。
 */
data class ConchPitchResourceResult(
    val pitchType: ConchPitchType,
    val downloadURL: String,
    val errorCode: ConchErrorCode,
    val errorMessage: String? = null,
    val filePath: String? = null,
    val pitchData: ConchPitchDataModel? = null
)

package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchAudioEncryptionMode
import com.zentezo.bizarch.conch.constants.ConchErrorCode

/**
 * 音频资源结果：成功时 filePath 为本地文件路径，失败时带错误码与错误信息。
 */
data class ConchAudioResourceResult(
    val songID: String,
    val downloadURL: String,
    val errorCode: ConchErrorCode,
    val errorMessage: String? = null,
    val filePath: String? = null,
    val encryptionMode: ConchAudioEncryptionMode = ConchAudioEncryptionMode.NORMAL,
    val audioData: ByteArray? = null
)

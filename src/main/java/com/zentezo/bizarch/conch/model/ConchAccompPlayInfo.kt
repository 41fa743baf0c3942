package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchAudioEncryptionMode

/**
 * 伴奏下载信息：下载地址、sid 与 ticket，以及加密方式。
 */
data class ConchAccompPlayInfo(
    val downloadURL: String,
    val sid: String = "",
    val ticket: String = "",
    val encryptionMode: ConchAudioEncryptionMode = ConchAudioEncryptionMode.NORMAL
)

package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchPitchType

/**
 * 音高线下载信息：音高线格式与下载地址。
 */
data class ConchPitchPlayInfo(
    val type: ConchPitchType,
    val downloadURL: String
)

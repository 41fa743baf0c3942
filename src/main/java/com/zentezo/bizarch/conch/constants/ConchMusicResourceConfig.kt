package com.zentezo.bizarch.conch.constants

/**
 * 音乐资源下载配置：失败后的重试次数与重试间隔（毫秒）；默认不重试。
 */
data class ConchMusicResourceConfig(
    val retryCount: Int = 0,
    val retryInterval: Long = 0L
)

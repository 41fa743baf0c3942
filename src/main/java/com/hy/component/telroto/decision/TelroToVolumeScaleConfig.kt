package com.hy.component.telroto.decision

/**
 * 说话波动缩放策略。
 *
 * @property defaultSpeakingScale 正常说话波动时的目标 scale。
 * @property maxSpeakingScale 音量非常高时的最大 scale。
 * @property maxVolume 映射为最大缩放的音量值。
 * @property volumeDelayMs 音量变化后原有的说话波动防抖延迟，单位：毫秒。
 * @property shrinkHoldMs 大音量后恢复默认缩放前的保持时间，单位：毫秒。
 */
data class HYTelroToVolumeScaleConfig(
    val defaultSpeakingScale: Float = 1.2f,
    val maxSpeakingScale: Float = 1.4f,
    val maxVolume: Int = 200,
    val volumeDelayMs: Long = 300L,
    val shrinkHoldMs: Long = 1_000L,
)

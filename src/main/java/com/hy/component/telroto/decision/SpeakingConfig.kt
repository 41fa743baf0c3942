/*
 * Holds the speaking settings: a fixed volume threshold and optional volume-statistics tuning.
 */
package com.hy.component.telroto.decision

data class HYSpeakingConfig(
    val volumeThreshold: Int = 20,
    val volumeStatsEnabled: Boolean = false,
    val volumeStatsConfig: HYTelroToVolumeStatsConfig = HYTelroToVolumeStatsConfig()
)

/*
 * Tuning for the volume tracker, covering bucket range, window limits, ring size, and cold start.
 */
package com.hy.component.telroto.decision

/**
 * Also sets the percentile, factor, and clamp for each threshold, plus the decay time constant,
 * loud-sample weight, and enter/exit ratios. The ratio loudExitRatio / loudEnterRatio sets the
 * loud exit hysteresis.
 */
data class HYTelroToVolumeStatsConfig(
    val maxVolume: Int = 255,
    val windowSeconds: Double = 60.0,
    val windowCapacity: Int = 2_000,
    val voicedCapacity: Int = 300,
    val coldStartSamples: Int = 20,
    val minRangeRatio: Double = 0.08,
    val voicedGate: Int = 11,
    val baselinePercentile: Double = 0.50,
    val loudBaselinePercentile: Double = 0.75,
    val loudDecayTau: Double = 20.0,
    val loudFactor: Double = 2.2,
    val loudMin: Int = 80,
    val loudMax: Int = 180,
    val loudSampleWeight: Double = 0.30,
    val loudBaseUnfreezeSeconds: Double = 3.0,
    val enterRatio: Double = 0.20,
    val exitRatio: Double = 0.12,
    val loudEnterRatio: Double = 0.80,
    val loudExitRatio: Double = 0.65,
    val boundedFactor: Double = 0.26,
    val boundedMin: Int = 8,
    val boundedMax: Int = 22
)

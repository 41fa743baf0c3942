/*
 * Holds mutable tuning values with fixed defaults for virtual solo speaking. Inside this class,
 * only strategy is read, through isStatsEnabled; the other fields are plain stored values.
 */
package com.zentezo.hy.live.middleware.cloudConfig.bean

class LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig {
    // 0=disabled, 1=enabled
    var strategy: Int = STRATEGY_DISABLED
    var voicedGate: Int = 0

    var windowSeconds: Double = 60.0
    var windowCapacity: Int = 2000
    var voicedCapacity: Int = 300
    var baselinePercentile: Double = 0.50
    var loudBaselinePercentile: Double = 0.75

    var loudFactor: Double = 2.2
    var loudMin: Int = 80
    var loudMax: Int = 180
    var loudDecayTau: Double = 20.0
    var loudBaseUnfreezeSeconds: Double = 3.0

    var loudSampleWeight: Double = 0.30

    var boundedFactor: Double = 0.26
    var boundedMin: Int = 8
    var boundedMax: Int = 22

    var enterRatio: Double = 0.20
    var exitRatio: Double = 0.12
    var loudEnterRatio: Double = 0.80
    var loudExitRatio: Double = 0.65
    var minRangeRatio: Double = 0.08

    var coldStartSamples: Int = 20

    /**
     * True only when strategy is exactly 1; any other value, such as 2, counts as disabled.
     */
    val isStatsEnabled: Boolean
        get() = strategy == STRATEGY_ENABLED

    /**
     * The constants are private, so outside code must set strategy with the raw numbers 0 or 1.
     */
    private companion object {
        @Deprecated("")
        const val STRATEGY_DISABLED = 0

        @Deprecated("")
        const val STRATEGY_ENABLED = 1
    }
}

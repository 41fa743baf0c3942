package com.zentezo.walrus.snapshot

import com.zentezo.walrus.common.config.WalrusCaptureStrategy

/**
 * Turns a capture strategy into the waits between captures of one effect. The capture points are
 * fractions of the effect's length: Default takes 10%, 30% and 50%, Central the middle, and Custom
 * the given ratios (those within 0..1, in order; none usable falls back to Default). Each entry of
 * the result is the wait from the previous capture (the first from the start), so an effect of
 * 5000 ms with Default gives [500, 1000, 1000].
 */
class WalrusSnapshotDelayCalculator(
    private val strategy: WalrusCaptureStrategy,
    private val effectDuration: Long,
    private val customRatios: Array<Float>
) {

    fun calculateDelayTimes(): MutableList<Long> {
        val ratios = when (strategy) {
            WalrusCaptureStrategy.Default -> DEFAULT_RATIOS
            WalrusCaptureStrategy.Central -> CENTRAL_RATIOS
            WalrusCaptureStrategy.Custom ->
                customRatios.filter { it in 0f..1f }.sorted().ifEmpty { DEFAULT_RATIOS }
        }
        val delays = mutableListOf<Long>()
        var previous = 0L
        ratios.forEach { ratio ->
            val point = (effectDuration * ratio).toLong()
            delays.add((point - previous).coerceAtLeast(0L))
            previous = point
        }
        return delays
    }

    companion object {
        private val DEFAULT_RATIOS = listOf(0.1f, 0.3f, 0.5f)
        private val CENTRAL_RATIOS = listOf(0.5f)
    }
}

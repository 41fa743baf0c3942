/*
 * Derives two adaptive thresholds from incoming volume samples. The speaking threshold comes from
 * the median of a fixed-size ring of recent voiced buckets. The loud threshold comes from a
 * time-decayed weighted histogram of those buckets. Each addSample call decays the weights, logs
 * the bucket in a time- and count-bounded window, and feeds voiced buckets to the ring and
 * histogram. The two check methods then compare a volume against these thresholds, and the loud
 * state sets how heavily later samples count.
 */
package com.hy.component.telroto.decision

import com.hy.component.telroto.TelroToLog
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 基于音量统计计算说话阈值与大声阈值。
 */
internal class SpeakingVolumeTracker(
    private val config: HYTelroToVolumeStatsConfig
) {
    private val minRange = max(1, (config.maxVolume * config.minRangeRatio).toInt())

    // 时间窗口内的全部样本计数；有声样本另存于固定容量的环形队列中。
    private val windowVolumes = ArrayList<Int>()
    private val windowTimes = ArrayList<Double>()
    /**
     * Index of the first live window entry; expired entries stay in both lists until they are
     * trimmed in one batch.
     */
    private var windowStart = 0
    private var bucketCounts = IntArray(config.maxVolume + 1)
    /**
     * Ring of recent voiced buckets with at least one slot; ringHead is the next write slot and
     * filledCount grows up to the ring size.
     */
    private val voicedRing = IntArray(max(1, config.voicedCapacity))
    private var ringHead = 0
    private var filledCount = 0
    private var voicedCounts = IntArray(config.maxVolume + 1)
    private var bucketWeights = DoubleArray(config.maxVolume + 1)
    private var totalWeight = 0.0
    private var lastTime: Double? = null
    private var speaking = false
    private var lastBoundedThreshold: Double? = null
    private var loud = false
    private var loudAnchor: Double? = null
    fun addSample(volume: Int?) {
        // Converts the monotonic nanosecond clock to seconds so that it matches the timestamps
        // used by the decay and window logic.
        addSample(volume, System.nanoTime() / 1_000_000_000.0)
    }

    fun addSample(volume: Int?, timestamp: Double) {
        if (volume == null) return

        // Out-of-range volumes are clamped, e.g. -5 becomes 0 and 300 becomes 255 with the default
        // maxVolume.
        val bucket = volume.coerceIn(0, config.maxVolume)
        // Decay runs before the new weight is added, so the new sample enters at full strength.
        decayWeights(timestamp)
        windowVolumes.add(bucket)
        windowTimes.add(timestamp)
        bucketCounts[bucket] += 1
        expireOldSamples(timestamp)
        // 环形队列和加权直方图只接收高于 voicedGate 的有声音量。
        if (bucket <= config.voicedGate) return

        recordVoicedBucket(bucket)
        // 大声状态下的样本降权计入，直到进入大声状态超过 loudBaseUnfreezeSeconds。
        val currentAnchor = loudAnchor
        // True once the loud state began more than loudBaseUnfreezeSeconds ago. With anchor 10.0
        // and cap 3.0, a sample at 13.5 gets weight 1.0, while one at 12.0 gets 0.30.
        val withinHardCap = currentAnchor != null && timestamp - currentAnchor > config.loudBaseUnfreezeSeconds
        val weight = if (loud && !withinHardCap) config.loudSampleWeight else 1.0
        addWeight(bucket, weight)
    }

    private fun addWeight(bucket: Int, weight: Double) {
        bucketWeights[bucket] += weight
        totalWeight += weight
    }

    private fun recordVoicedBucket(bucket: Int) {
        // When the ring is full, the bucket about to be overwritten is removed from voicedCounts
        // first, so the counts always match the ring contents.
        if (filledCount == voicedRing.size) {
            voicedCounts[voicedRing[ringHead]] -= 1
        } else {
            filledCount += 1
        }
        voicedRing[ringHead] = bucket
        voicedCounts[bucket] += 1
        ringHead = (ringHead + 1) % voicedRing.size
    }

    fun boundedThreshold(): Double? {
        // Returns null until coldStartSamples voiced samples have been seen.
        if (filledCount < config.coldStartSamples) return null

        // With a median bucket of 50, the result is 50 × 0.26 = 13.0; a median of 100 gives 26,
        // which is clamped to 22.
        return (voicedPercentileBucket(config.baselinePercentile) * config.boundedFactor)
            .coerceIn(config.boundedMin.toDouble(), config.boundedMax.toDouble())
    }

    private fun decayWeights(timestamp: Double) {
        val previous = lastTime
        if (previous == null) {
            lastTime = timestamp
            return
        }
        val elapsed = timestamp - previous
        // A timestamp that repeats or goes backwards leaves the weights and lastTime unchanged.
        if (elapsed <= 0.0) return

        lastTime = timestamp
        // The tau is floored at 0.001 to avoid dividing by zero; 20 s elapsed with tau 20 gives
        // e^-1 ≈ 0.368.
        val factor = exp(-elapsed / max(0.001, config.loudDecayTau))
        // Once the factor is negligible, the histogram is reset instead of being scaled towards
        // tiny values.
        if (factor <= 1e-6) {
            bucketWeights = DoubleArray(config.maxVolume + 1)
            totalWeight = 0.0
            return
        }
        for (index in bucketWeights.indices) {
            bucketWeights[index] *= factor
        }
        totalWeight *= factor
    }

    private fun expireOldSamples(timestamp: Double) {
        while (windowStart < windowTimes.size && timestamp - windowTimes[windowStart] > config.windowSeconds) {
            bucketCounts[windowVolumes[windowStart]] -= 1
            windowStart += 1
        }
        // Enforces windowCapacity even when all samples are inside the time window.
        while (windowVolumes.size - windowStart > config.windowCapacity) {
            bucketCounts[windowVolumes[windowStart]] -= 1
            windowStart += 1
        }
        // Compacts the lists once 512 dead entries pile up, which keeps removal amortized.
        if (windowStart >= 512) {
            windowVolumes.subList(0, windowStart).clear()
            windowTimes.subList(0, windowStart).clear()
            windowStart = 0
        }
    }

    private fun voicedPercentileBucket(fraction: Double): Int = percentileBucket(voicedCounts, filledCount, fraction)

    private fun percentileBucket(counts: IntArray, total: Int, fraction: Double): Int {
        if (total <= 0) return 0

        // For 300 samples at fraction 0.5, the target rank is 150, so the first bucket whose
        // running count reaches 150 is returned.
        val targetRank = max(1, (total * fraction).roundToInt())
        var cumulative = 0
        counts.forEachIndexed { bucket, count ->
            cumulative += count
            if (cumulative >= targetRank) return bucket
        }
        return config.maxVolume
    }

    private fun weightedPercentile(fraction: Double): Int {
        if (totalWeight <= 0.0) return 0
        val targetWeight = totalWeight * fraction
        var cumulative = 0.0
        bucketWeights.forEachIndexed { bucket, weight ->
            cumulative += weight
            if (cumulative >= targetWeight) return bucket
        }
        return config.maxVolume
    }

    fun loudThreshold(): Double? {
        // Decayed weight is compared against a sample count, so after a long silence the loud
        // threshold returns to null.
        if (totalWeight < config.coldStartSamples) return null
        // A 75th-percentile bucket of 60 gives 60 × 2.2 = 132, which lies inside [80, 180].
        return (weightedPercentile(config.loudBaselinePercentile) * config.loudFactor)
            .coerceIn(config.loudMin.toDouble(), config.loudMax.toDouble())
    }

    fun exceedsBoundedThreshold(volume: Int?, legacyThreshold: Int): Boolean {
        if (volume == null) {
            speaking = false
            return false
        }
        val boundedThreshold = boundedThreshold()
        TelroToLog.log("stats boundedThreshold = $boundedThreshold")
        if (boundedThreshold == null) {
            lastBoundedThreshold = null
        }
        speaking = if (boundedThreshold == null) {
            // While the tracker is cold, the caller's fixed threshold decides.
            volume > legacyThreshold
        } else {
            volume > boundedThreshold
        }
        return speaking
    }

    fun updateLoudState(volume: Int?): Boolean? {
        if (volume == null) {
            loud = false
            loudAnchor = null
            return null
        }

        val threshold = loudThreshold()
        if (threshold == null) {
            loud = false
            loudAnchor = null
            return null
        }
        TelroToLog.log("stats loudThreshold = $threshold")
        // Hysteresis: with threshold 132, the exit threshold is 0.65 / 0.80 × 132 = 107.25.
        val exitThreshold = config.loudExitRatio / config.loudEnterRatio * threshold
        loud = volume > if (loud) exitThreshold else threshold
        // 保留进入大声状态的最早时刻。
        if (loud) {
            // lastTime is the timestamp of the latest decayed sample, and it is kept only on
            // entry.
            loudAnchor = loudAnchor ?: lastTime
        } else {
            loudAnchor = null
        }
        return loud
    }
}

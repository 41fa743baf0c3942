/*
 * Glide downsample strategy that wraps another strategy and keeps its rounding mode. It caps the
 * delegate's scale factor so the decoded bitmap never upscales and stays within a long-side limit
 * and an area limit. The area check uses rounded pixel sizes, so a binary search trims the scale
 * when rounding pushes it over.
 */
package com.zentezo.hy.common.glide

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Bound image display by Glide's real decoding pipeline instead of decoding a large bitmap first
 * and resizing it afterwards. Existing caller selections are kept, only the final scale is capped.
 */
class GlideBoundedImageDownsampleStrategy(
    private val delegate: DownsampleStrategy,
) : DownsampleStrategy() {

    override fun getSampleSizeRounding(
        sourceWidth: Int,
        sourceHeight: Int,
        requestedWidth: Int,
        requestedHeight: Int,
    ): DownsampleStrategy.SampleSizeRounding {
        return delegate.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight)
    }

    override fun getScaleFactor(
        sourceWidth: Int,
        sourceHeight: Int,
        requestedWidth: Int,
        requestedHeight: Int,
    ): Float {
        val delegateScale = delegate.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight)
        val width = sourceWidth.toDouble()
        val height = sourceHeight.toDouble()
        val shortSide = min(width, height)
        val maxDimensionScale = MAX_DECODE_LONG_SIDE / max(width, height)
        val maxAreaScale = sqrt(MAX_DECODE_AREA / (width * height))
        val cappedScale = min(
            delegateScale.toDouble(),
            min(1.0, min(maxDimensionScale, maxAreaScale)),
        ).toFloat()
        // Lowest scale considered; it keeps the short side at about one pixel or more.
        val floorScale = (1.0 / shortSide).toFloat()

        // Binary search for the largest scale whose estimated decoded area stays within MAX_DECODE_AREA.
        var upperBound = max(cappedScale, floorScale)
        // E.g. 8000×6000 with delegate scale 1.0: long-side cap 0.512, area cap ≈0.29560. This
        // rounds to 2365×1774 = 4,195,510, which is over the limit, so the search runs.
        if (estimateArea(sourceWidth, sourceHeight, upperBound) <= MAX_DECODE_AREA) {
            return upperBound
        }
        var lowerBound = floorScale
        // 24 halvings narrow the gap between the two bounds, with lowerBound kept as the largest
        // tested scale that fit.
        repeat(24) {
            val candidate = lowerBound + (upperBound - lowerBound) / 2f
            if (estimateArea(sourceWidth, sourceHeight, candidate) <= MAX_DECODE_AREA) {
                lowerBound = candidate
            } else {
                upperBound = candidate
            }
        }
        return lowerBound
    }

    private fun estimateArea(width: Int, height: Int, scale: Float): Long {
        // Adding 0.5 before truncating rounds to the nearest pixel, and Long keeps the product
        // from overflowing Int.
        val targetWidth = (width * scale + 0.5).toLong()
        val targetHeight = (height * scale + 0.5).toLong()
        return targetWidth * targetHeight
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideBoundedImageDownsampleStrategy && delegate == other.delegate
    }

    override fun hashCode(): Int = delegate.hashCode()

    private companion object {
        const val MAX_DECODE_LONG_SIDE = 4096.0
        const val MAX_DECODE_AREA = 4194304.0
    }
}

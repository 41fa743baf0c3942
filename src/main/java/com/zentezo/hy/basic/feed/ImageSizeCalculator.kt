package com.zentezo.hy.basic.feed

import kotlin.math.roundToInt

/**
 * The decode size of a feed image: while the list is settling (scrolling) only the thumbnail
 * level, settlingScale of the view size, is loaded; once it is idle, idleScale of it.
 */
object ImageSizeCalculator {

    /**
     * Returns width and height scaled by settlingScale for a thumbnail, else by idleScale. A size
     * that is not positive stays as it is, so Glide can still tell "no size" apart.
     */
    fun calculate(width: Int, height: Int, isThumbnail: Boolean, settlingScale: Float, idleScale: Float): Pair<Int, Int> {
        val scale = if (isThumbnail) settlingScale else idleScale
        return Pair(scaled(width, scale), scaled(height, scale))
    }

    private fun scaled(size: Int, scale: Float): Int {
        if (size <= 0) return size
        return (size * scale).roundToInt().coerceAtLeast(1)
    }
}

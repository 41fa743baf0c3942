/*
 * Computes decode sizes for Glide. One function clamps a request to maximum bounds; the other
 * scales a list request relative to the display bounds by 1.2, under long-side and area caps.
 */
package com.zentezo.hy.common.glide

import com.bumptech.glide.request.target.Target
import kotlin.math.min

private const val DEFAULT_IMAGE_DECODE_BOUND = 2048

private const val LIST_IMAGE_DECODE_SCALE = 1.2

/** Bound the real bitmap decode size. */
fun resolveBoundedImageDecodeSize(
    requestedWidth: Int,
    requestedHeight: Int,
    maxWidth: Int,
    maxHeight: Int,
): DecodeSize {
    // Non-positive bounds fall back to the default. E.g. request 0×3000 with max 1080×0 gives
    // 1080×2048.
    val boundedWidth = maxWidth.takeIf { it > 0 } ?: DEFAULT_IMAGE_DECODE_BOUND
    val boundedHeight = maxHeight.takeIf { it > 0 } ?: DEFAULT_IMAGE_DECODE_BOUND
    return DecodeSize(
        (requestedWidth.takeIf { it > 0 } ?: boundedWidth).coerceAtMost(boundedWidth),
        (requestedHeight.takeIf { it > 0 } ?: boundedHeight).coerceAtMost(boundedHeight),
    )
}

/**
 * Scale the requested size by the list decode factor, capped by the long-side and area limits.
 * Preview requests keep Glide's original size.
 */
fun resolveProgressiveImageDecodeSize(
    requestedWidth: Int,
    requestedHeight: Int,
    displayWidth: Int,
    displayHeight: Int,
    isPreview: Boolean = false,
): DecodeSize {
    if (isPreview) {
        return DecodeSize(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }
    val adaptiveSize = resolveBoundedImageDecodeSize(0, 0, displayWidth, displayHeight)
    val targetWidth = if (requestedWidth > 0) requestedWidth.toDouble() else adaptiveSize.width.toDouble()
    val targetHeight = if (requestedHeight > 0) requestedHeight.toDouble() else adaptiveSize.height.toDouble()
    // Fit ratio to the display bounds, capped at 1 and multiplied by 1.2, then limited by the
    // long-side and area caps. E.g. request 3000×2000, display 1080×1920: 0.36 × 1.2 = 0.432,
    // which is below the caps 1.365 and ≈0.836, giving 1296×864.
    val scale = minOf(
        min(
            1.0,
            minOf(adaptiveSize.width / targetWidth, adaptiveSize.height / targetHeight),
        ) * LIST_IMAGE_DECODE_SCALE,
        minOf(
            4096.0 / maxOf(targetWidth, targetHeight),
            kotlin.math.sqrt(4_194_304.0 / (targetWidth * targetHeight)),
        ),
    )
    return DecodeSize(
        (targetWidth * scale).toInt().coerceAtLeast(1),
        (targetHeight * scale).toInt().coerceAtLeast(1),
    )
}

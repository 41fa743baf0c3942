/*
 * Computes the scale factors and translation that place a drawable of a given size inside a view
 * of a given size for an ImageView.ScaleType. The results are stored in public mutable fields
 * instead of being returned. A caller runs computeMatrix and then reads translateX/Y, scaleX/Y,
 * scale and scaledByWidth. Each call with all sizes non-zero starts from reset, so no values carry
 * over. A call with any zero size returns before reset and leaves the previous results in place.
 */
package app.util4

import android.widget.ImageView

class ImageScaleCalculator {

    /**
     * Offset of the scaled drawable's left edge inside the view; negative when the image overflows
     * and is cropped.
     */
    var translateX = 0f

    var translateY = 0f

    /**
     * Per-axis factors; every branch sets them equal except FIT_XY.
     */
    var scaleX = 1f

    var scaleY = 1f

    /**
     * Single factor chosen by the branch; for FIT_XY it is the larger of the two axis ratios.
     */
    var scale = 1f

    /**
     * True when the width ratio (fitByScale) decided the scale; false when the height ratio did or
     * when nothing was scaled.
     */
    var scaledByWidth = false

    /**
     * 根据 ScaleType 计算图片在视图中的缩放比例与平移量
     */
    fun computeMatrix(
        viewWidth: Float,
        viewHeight: Float,
        drawableWidth: Float,
        drawableHeight: Float,
        scaleType: ImageView.ScaleType,
    ) {
        // Guards the divisions below against zero sizes.
        if (viewWidth == 0f || viewHeight == 0f || drawableWidth == 0f || drawableHeight == 0f) return
        reset()

        // Offsets that center the unscaled drawable; only CENTER and the small-image CENTER_INSIDE
        // case use them.
        val dx = (viewWidth - drawableWidth) * 0.5f
        val dy = (viewHeight - drawableHeight) * 0.5f

        val drawableAspectRatio = drawableWidth / drawableHeight
        val viewAspectRatio = viewWidth / viewHeight
        // fillByScale is view height over drawable height and fitByScale is view width over
        // drawable width.
        val fillByScale = viewHeight / drawableHeight
        val fitByScale = viewWidth / drawableWidth

        when (scaleType) {
            ImageView.ScaleType.CENTER ->
                run {
                    translateX = dx
                    translateY = dy
                }
            ImageView.ScaleType.CENTER_CROP ->
                run {
                    // Wider-than-view images match the height and crop the sides: view 100x100,
                    // drawable 200x100 gives fillByScale 1 and translateX (100-200)/2 = -50.
                    if (drawableAspectRatio > viewAspectRatio) {
                        scale = fillByScale
                        scaledByWidth = false
                        scaleX = fillByScale
                        scaleY = fillByScale
                        translateX = (viewWidth - drawableWidth * fillByScale) * 0.5f
                    } else {
                        scale = fitByScale
                        scaledByWidth = true
                        scaleX = fitByScale
                        scaleY = fitByScale
                        translateY = (viewHeight - drawableHeight * fitByScale) * 0.5f
                    }
                }
            ImageView.ScaleType.CENTER_INSIDE ->
                run {
                    // Only a drawable strictly smaller in both dimensions is centered at its own
                    // size; if it touches or exceeds either edge, it is fitted like FIT_CENTER.
                    if (drawableWidth < viewWidth && drawableHeight < viewHeight) {
                        translateX = dx
                        translateY = dy
                    } else {
                        if (drawableAspectRatio > viewAspectRatio) {
                            scale = fitByScale
                            scaledByWidth = true
                            scaleX = fitByScale
                            scaleY = fitByScale
                            translateY = (viewHeight - drawableHeight * fitByScale) * 0.5f
                        } else {
                            scale = fillByScale
                            scaledByWidth = false
                            scaleX = fillByScale
                            scaleY = fillByScale
                            translateX = (viewWidth - drawableWidth * fillByScale) * 0.5f
                        }
                    }
                }
            ImageView.ScaleType.FIT_CENTER ->
                run {
                    // Wider images match the width and are centered vertically: view 100x100,
                    // drawable 200x100 gives fitByScale 0.5, height 50, translateY 25.
                    if (drawableAspectRatio > viewAspectRatio) {
                        scale = fitByScale
                        scaledByWidth = true
                        scaleX = fitByScale
                        scaleY = fitByScale
                        translateY = (viewHeight - drawableHeight * fitByScale) * 0.5f
                    } else {
                        scale = fillByScale
                        scaledByWidth = false
                        scaleX = fillByScale
                        scaleY = fillByScale
                        translateX = (viewWidth - drawableWidth * fillByScale) * 0.5f
                    }

                }
            ImageView.ScaleType.FIT_START ->
                run {
                    // Same factors as FIT_CENTER but no offset, so the image stays at the
                    // top-left.
                    if (drawableAspectRatio > viewAspectRatio) {
                        scale = fitByScale
                        scaledByWidth = true
                        scaleX = fitByScale
                        scaleY = fitByScale
                    } else {
                        scale = fillByScale
                        scaledByWidth = false
                        scaleX = fillByScale
                        scaleY = fillByScale
                    }

                }
            ImageView.ScaleType.FIT_END ->
                run {
                    if (drawableAspectRatio > viewAspectRatio) {
                        scale = fitByScale
                        scaledByWidth = true
                        scaleX = fitByScale
                        scaleY = fitByScale
                        // The whole leftover space goes before the image: view 100x100, drawable
                        // 200x100 gives scaled height 50 and translateY 50, pinning it to the
                        // bottom.
                        translateY = viewHeight - drawableHeight * fitByScale
                    } else {
                        scale = fillByScale
                        scaledByWidth = false
                        scaleX = fillByScale
                        scaleY = fillByScale
                        translateX = viewWidth - drawableWidth * fillByScale
                    }

                }
            ImageView.ScaleType.FIT_XY ->
                run {
                    // The axes stretch independently: view 100x200, drawable 50x50 gives scaleX 2
                    // and scaleY 4, so scale 4 and scaledByWidth false.
                    scale = Math.max(fitByScale, fillByScale)
                    scaledByWidth = fitByScale > fillByScale
                    scaleX = fitByScale
                    scaleY = fillByScale
                }
            else -> {
                // ScaleType.MATRIX
                scale = fitByScale
                // Any other type, including MATRIX, scales by the width ratio with no translation.
                scaledByWidth = true
                scaleX = fitByScale
                scaleY = fitByScale
            }
        }
    }

    /**
     * Restores the identity state, so each branch above only has to set the values it changes.
     */
    fun reset() {
        translateX = 0f
        translateY = 0f
        scaleX = 1f
        scaleY = 1f
        scale = 1f
        scaledByWidth = false
    }
}

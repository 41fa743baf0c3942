package com.hy.component.telroto.render.internal

/**
 * 中文注释：按宽等比缩放时，计算内容（按参考宽高比）在 view 中垂直居中的偏移像素，
 * 再加上按 view 宽度折算的 [imageTopOffsetRatio] 偏移。参数无效时返回 0。
 */
internal fun fitWidthCenterOffsetPx(
    viewWidth: Int,
    viewHeight: Int,
    referenceAspectRatio: Float?,
    imageTopOffsetRatio: Float = 0f,
): Float {
    val aspectRatio = referenceAspectRatio ?: return 0f
    if (viewWidth <= 0 || viewHeight <= 0 || aspectRatio.isInfinite() || aspectRatio.isNaN() || aspectRatio <= 0f) {
        return 0f
    }

    // 1. 按参考宽高比算出缩放后的内容高度。
    val scaledHeight = viewWidth.toFloat() / aspectRatio
    // 2. 内容在 view 中垂直居中的偏移。
    val centerOffset = (viewHeight - scaledHeight) / 2f
    // 3. 额外偏移按 view 宽度折算，非有限值按 0 处理。
    val imageTopShift = viewWidth * (imageTopOffsetRatio.takeIf { it.isFinite() } ?: 0f)
    // E.g. width 1080, height 1920, ratio 1: content is 1080 high, offset 420; an offset ratio of
    // 0.1 adds 108, giving 528.
    return centerOffset + imageTopShift
}

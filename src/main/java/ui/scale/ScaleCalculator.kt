/*
 * Computes how a source of a given size is scaled and offset to draw inside a view, for each
 * ImageView.ScaleType. applyScaleType ignores calls where any size is zero and keeps the earlier
 * results. Otherwise it resets every field to identity, and calculateScale then fills the per-axis
 * factors and translations. scale records the single factor that was chosen, and fitByHeight is a
 * flag set alongside it.
 */
package ui.scale

import android.widget.ImageView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 处理缩放计算的类，根据设置的领域不同，计算出缩放的比例和偏移量
 */
class ScaleCalculator {

    /**
     * Per-axis factors; they differ only under FIT_XY, because every other branch sets both to the
     * same value or leaves both at 1.
     */
    internal var scaleX = 1f
    internal var scaleY = 1f

    /**
     * Set true in branches that take scale from the width ratio viewWidth / sourceWidth, and false
     * where it comes from the height ratio or no scaling happens.
     */
    internal var fitByHeight = false

    /**
     * Stays 1 for CENTER, and for CENTER_INSIDE when the source is smaller than the view on both
     * sides.
     */
    internal var scale = 1f
    /// 绘制时的偏移量
    internal var translateX = 0f
    internal var translateY = 0f

    fun applyScaleType(
        viewWidth: Float,
        viewHeight: Float,
        sourceWidth: Float,
        sourceHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        MethodTracer.i(55847)
        // A zero size would make the ratios divide by zero, so the call returns before reset and
        // the previous values remain.
        if (viewWidth == 0f || viewHeight == 0f || sourceWidth == 0f || sourceHeight == 0f) {
            MethodTracer.o(55847)
            return
        }
        // Reset matters because each branch sets only some fields; CENTER_CROP, for example, sets
        // just one of the two translations.
        reset()
        calculateScale(viewWidth, viewHeight, sourceWidth, sourceHeight, scaleType)
        MethodTracer.o(55847)
    }

    private fun calculateScale(
        viewWidth: Float,
        viewHeight: Float,
        sourceWidth: Float,
        sourceHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        // Centering offsets at scale 1, for example a view 200 wide with a source 100 wide gives
        // 50.
        val xOffset = (viewWidth - sourceWidth) / 2f
        val yOffset = (viewHeight - sourceHeight) / 2f

        // Width-to-height aspect ratios; comparing them decides which axis limits the fit.
        val widthStretchRatio: Float = sourceWidth / sourceHeight
        val widthRatio: Float = viewWidth / viewHeight

        // Factors that would stretch the source exactly to the view's height or width.
        val yStretchScale = viewHeight / sourceHeight
        val xStretchScale = viewWidth / sourceWidth

        when (scaleType) {
            // 以原始尺寸居中显示，不进行缩放
            ImageView.ScaleType.CENTER -> {
                // 该模式下无需缩放，只做居中偏移
                translateX = xOffset
                translateY = yOffset
            }
            // 等比例缩放填充整个 View，裁剪超出部分
            ImageView.ScaleType.CENTER_CROP -> {
                // 确定图片保持宽高比进行缩放，视图比或原始图片比哪个大，大的就需要按照这个比例缩放，和另一个边对齐
                // 若视图比大于原始图片比，则基于 View 宽度拉伸，原始宽度 * (视图宽度/原始宽度)
                if (widthStretchRatio > widthRatio) {
                    scale = yStretchScale
                    fitByHeight = false
                    scaleX = yStretchScale
                    scaleY = yStretchScale
                    translateX = (viewWidth - sourceWidth * scaleX) / 2f
                } else {
                    scale = xStretchScale
                    fitByHeight = true
                    scaleX = xStretchScale
                    scaleY = xStretchScale
                    translateY = (viewHeight - (sourceHeight * scaleY)) / 2f
                }
            }
            // 若 source 的宽高都小于 view的宽高则使用center 模式，居中显示不缩放，否则使用 fitCenter 模式
            ImageView.ScaleType.CENTER_INSIDE -> {
                //有一条边不小于 view
                if (sourceWidth >= viewWidth || sourceHeight >= viewHeight) {
                    if (widthStretchRatio > widthRatio) { //原始比大于视图比，按 View 宽度缩放
                        scale = xStretchScale
                        fitByHeight = true
                        scaleX = xStretchScale
                        scaleY = xStretchScale
                        translateY = (viewHeight - (sourceHeight * scaleY)) / 2f
                    } else { //原始比小于等于视图比，按 View 高度缩放
                        scale = yStretchScale
                        fitByHeight = false
                        scaleX = yStretchScale
                        scaleY = yStretchScale
                        translateX = (viewWidth - sourceWidth * scaleX) / 2f
                    }
                } else { // 两条边都小于 view，居中显示不缩放
                    translateX = xOffset
                    translateY = yOffset
                }
            }
            // 等比例缩放完整显示图片，会以空白填充另一边，居中显示
            ImageView.ScaleType.FIT_CENTER -> {
                //原始比大于视图比，按 View 宽度缩放
                if (widthStretchRatio > widthRatio) {
                    scale = xStretchScale
                    fitByHeight = true
                    scaleX = xStretchScale
                    scaleY = xStretchScale
                    translateY = (viewHeight - (sourceHeight * scaleY)) / 2f
                } else { //原始比小于等于视图比，按 View 高度缩放
                    scale = yStretchScale
                    fitByHeight = false
                    scaleX = yStretchScale
                    scaleY = yStretchScale
                    translateX = (viewWidth - (sourceWidth * scaleX)) / 2f
                }
            }
            // 等比例缩放完整显示图片，以空白填充另一边，顶部或左侧对齐
            ImageView.ScaleType.FIT_START -> {
                //原始比大于视图比，按 View 宽度缩放
                if (widthStretchRatio > widthRatio) {
                    scale = xStretchScale
                    fitByHeight = true
                    scaleX = xStretchScale
                    scaleY = xStretchScale
                } else { //原始比小于等于视图比，按 View 高度缩放
                    scale = yStretchScale
                    fitByHeight = false
                    scaleX = yStretchScale
                    scaleY = yStretchScale
                }
            }
            // 等比例缩放完整显示图片，以空白填充另一边，底部或右侧对齐
            ImageView.ScaleType.FIT_END -> {
                //原始比大于视图比，按 View 宽度缩放
                if (widthStretchRatio > widthRatio) {
                    scale = xStretchScale
                    fitByHeight = true
                    scaleX = xStretchScale
                    scaleY = xStretchScale
                    // All of the leftover height goes above the source, pushing it to the bottom;
                    // the FIT_CENTER example gives translateY 100 here.
                    translateY = viewHeight - (sourceHeight * scaleY)
                } else { //原始比小于等于视图比，按 View 高度缩放
                    scale = yStretchScale
                    fitByHeight = false
                    scaleX = yStretchScale
                    scaleY = yStretchScale
                    translateX = viewWidth - (sourceWidth * scaleX)
                }
            }
            // 拉伸图片填充整个 View，不保持宽高比
            ImageView.ScaleType.FIT_XY -> {
                // Each axis scales on its own, so the aspect ratio is not kept, and scale records
                // the larger factor.
                scale = Math.max(xStretchScale, yStretchScale)
                fitByHeight = xStretchScale > yStretchScale
                scaleX = xStretchScale
                scaleY = yStretchScale
            }
            else -> {
                // 默认按照 View 宽度等比缩放
                scale = xStretchScale
                fitByHeight = true
                scaleX = xStretchScale
                scaleY = xStretchScale
            }
        }
    }

    /**
     * Restores identity values; applyScaleType calls this before every calculation that passes the
     * zero-size check.
     */
    fun reset() {
        scaleX = 1f
        scaleY = 1f
        translateX = 0f
        translateY = 0f
        scale = 1f
        fitByHeight = false
    }
}

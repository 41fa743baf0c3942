/*
 * Draws a rounded border with a soft glow that spreads inward from its edge. draw clips the canvas
 * to the rounded area just inside the border and strokes a blurred outline lying outside that
 * clip, so only its blur shows. It then restores the canvas and strokes the solid border on top.
 * The alpha and color filter go to both paints.
 */
package com.zentezo.hy.small.game.ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.small.game.R

class GlowBorderDrawable(
    val color: Int = getColor(R.color.color_FF8E3A),
    val glowColor: Int = getColor(R.color.color_FF8E3A),
    val glowWidth: Float = 12f, // 阴影扩散范围
    val strokeWidth: Float = 1f, // 实线边框宽度
    val cornerRadius: Float = 8f, // 圆角
) : Drawable() {

    // 描边画笔（绘制实线）
    val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        this.color = color
    }

    // 阴影画笔
    val glowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = glowWidth * 2
        // Same as the glow color, so the shadow keeps its alpha; the stroke lies outside the
        // clip, so only the shadow layer shows.
        this.color = glowColor
        // The blur radius equals glowWidth, so the glow fades out over that distance inward from
        // the edge.
        setShadowLayer(glowWidth, 0f, 0f, glowColor)
    }

    /**
     * Both objects are reused by every draw call instead of being allocated per frame.
     */
    val rect = RectF()
    val path = Path()

    override fun draw(canvas: Canvas) {
        // Any exception while drawing is swallowed, leaving the frame partly or wholly undrawn.
        runCatching {
            val bound = bounds
            val width = bound.width().toFloat()
            val height = bound.height().toFloat()

            // 创建裁剪路径（确保阴影不会溢出）
            canvas.save()
            path.reset()
            // Inset by the full stroke width, so the glow starts just inside the solid border.
            rect.set(
                strokeWidth,
                strokeWidth,
                width - strokeWidth,
                height - strokeWidth,
            )
            // Bounds need not start at the origin, so each rectangle is moved to the drawable's
            // own position.
            rect.offset(bound.left.toFloat(), bound.top.toFloat())
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(path)

            // 绘制内侧阴影
            rect.set(-glowWidth, -glowWidth, width + glowWidth, height + glowWidth)
            rect.offset(bound.left.toFloat(), bound.top.toFloat())
            // A stroke 2·glowWidth wide on a rect grown by glowWidth spans from 2·glowWidth
            // outside the bounds up to the bound edge. With glowWidth 12 and cornerRadius 8, the
            // radius of 20 leaves the stroke's inner edge curving at radius 8, matching the
            // border.
            canvas.drawRoundRect(rect, cornerRadius + glowWidth, cornerRadius + glowWidth, glowPaint)

            canvas.restore()

            // 绘制实线边框
            rect.set(
                strokeWidth / 2,
                strokeWidth / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2
            )
            // Insetting by half the stroke width keeps the whole line inside the bounds: with
            // strokeWidth 1 the rect edge sits at 0.5 and the line covers 0 to 1.
            rect.offset(bound.left.toFloat(), bound.top.toFloat())
            canvas.drawRoundRect(
                rect,
                cornerRadius,
                cornerRadius,
                strokePaint
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        glowPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
        glowPaint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/*
 * Draws a circular progress ring. A faint full circle forms the track, and a white arc with round
 * caps lies over it, starting at the top and sweeping clockwise by progress times 360 degrees.
 * setProgress clamps the value and invalidates the view. onDraw then works out the square arc
 * bounds again from the current size and padding on every draw.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 1.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stroke width of 3 dp in pixels, for example 9 px at density 3. onDraw insets the arc by half
     * of it so the whole stroke stays inside the square.
     */
    private val strokeWidthPx = 3f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#33FFFFFF")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    private val arcRect = RectF()

    private var progress = 0f

    /**
     * Values outside 0..1 are clamped.
     */
    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the smaller side of the padded content area, and a view with no room draws
        // nothing.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val half = strokeWidthPx / 2
        // Centres the square in the content area: a 200 by 100 content box gives size 100 and a
        // left offset of 50.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        arcRect.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(arcRect, 0f, 360f, false, trackPaint)
        // -90 degrees is the top, so progress 0.25 sweeps 90 degrees to the right-hand side.
        canvas.drawArc(arcRect, -90f, 360f * progress, false, progressPaint)
    }
}

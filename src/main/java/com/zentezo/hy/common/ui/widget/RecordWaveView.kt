/*
 * Draws a row of count rounded bars and animates a highlight that sweeps over the first
 * activelyCount bars and back. Style attributes set sizes, colors and timing once in init, where
 * the paints and a repeating ValueAnimator are also created. The animator only updates progress;
 * onDraw reads it and, whenever count is above zero, invalidates itself so the next frame is
 * drawn. Attaching or making the view visible restarts the animator, and detaching or hiding it
 * cancels it.
 */
package com.zentezo.hy.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.dorvinia.cylavik.commonbusiness.R

class RecordWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var progress = 0f

    var activelyCount = 0
    var activelyColor = 0
    private lateinit var activelyPaint: Paint
    /**
     * Alpha of rwv_actively_color as set by Paint.setColor, used as the full strength when fading
     * the leading highlighted bar.
     */
    private var activelyAlpha = 0

    var count: Int = 5
    var indicatorColor = 0
    private lateinit var indicatorPaint: Paint
    private val indicatorRect = RectF()
    var indicatorWidth = 0
    var indicatorHeight = 0
    private var reverse = false
    var padding = 0
    var corner = 0
    var animationDuration: Long = 0

    private val animator: ValueAnimator

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonRecordWaveView, defStyleAttr, 0)
        count = typedArray.getInt(R.styleable.CommonRecordWaveView_rwv_count, 5)
        indicatorColor = typedArray.getColor(R.styleable.CommonRecordWaveView_rwv_indicator_color, 0)
        activelyColor = typedArray.getColor(R.styleable.CommonRecordWaveView_rwv_actively_color, 0)
        padding = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_padding, 0)
        corner = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_corner, 0)
        indicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_indicator_height, 0)
        indicatorWidth = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_indicator_width, 0)
        animationDuration =
            typedArray.getInt(R.styleable.CommonRecordWaveView_rwv_animation_duration, 0).toLong()
        reverse = typedArray.getBoolean(R.styleable.CommonRecordWaveView_rwv_reverse, false)
        activelyCount = typedArray.getInt(R.styleable.CommonRecordWaveView_rwv_actively_count, 0)

        typedArray.recycle()

        indicatorPaint = Paint().apply {
            isAntiAlias = true
            color = indicatorColor
        }

        activelyPaint = Paint().apply {
            isAntiAlias = true
            color = activelyColor
            activelyAlpha = alpha
        }

        // progress runs from 0 up to count and back to 0 in each cycle. The range uses count as
        // read here, and the colors are copied into the paints only in init, so later changes to
        // those properties do not reach the animator or the paints.
        animator = ValueAnimator.ofFloat(0f, count.toFloat(), 0f).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation -> progress = animation.animatedValue as Float }
            duration = animationDuration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun setReverse(reverse: Boolean) {
        this.reverse = reverse
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!animator.isRunning) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2
        val y = height / 2
        // The 180 degree turn about the center mirrors the bars, so the row starts from the right
        // and the sweep runs right to left.
        if (reverse) {
            canvas.save()
            canvas.rotate(180f, x.toFloat(), y.toFloat())
        }
        for (i in 0 until count) {
            // Example: padding 4 and indicatorWidth 6 put bar 2 at left 24 and right 30. Integer
            // halving of an indicatorHeight of 7 gives a bar 6 px tall.
            val left = padding + (padding + indicatorWidth) * i
            indicatorRect[left.toFloat(), (y - indicatorHeight / 2).toFloat(), (left + indicatorWidth).toFloat()] =
                (y + indicatorHeight / 2).toFloat()
            if (i <= progress && i < activelyCount) {
                // Example with progress 2.4 and activelyCount 5: bars 0 and 1 get full alpha, bar
                // 2 gets 0.4 of activelyAlpha (102 of 255), and bars 3 and 4 use indicatorPaint.
                if (progress - i > 0 && progress - i < 1) {
                    val diff = progress - i
                    activelyPaint.alpha = (diff * activelyAlpha).toInt()
                } else {
                    activelyPaint.alpha = activelyAlpha
                }
                canvas.drawRoundRect(indicatorRect, corner.toFloat(), corner.toFloat(), activelyPaint)
            } else {
                canvas.drawRoundRect(indicatorRect, corner.toFloat(), corner.toFloat(), indicatorPaint)
            }
        }

        if (count > 0) {
            invalidate()
        }

        if (reverse) {
            canvas.restore()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            if (!animator.isRunning) {
                animator.start()
            }
        } else {
            animator.cancel()
        }
    }

    companion object
}

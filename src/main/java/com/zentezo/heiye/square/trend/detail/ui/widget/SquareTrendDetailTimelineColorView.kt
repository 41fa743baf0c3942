/*
 * Plays a single background colour animation and then hides the view. A linear ValueAnimator
 * counts from 0 to 2400 over 2400 ms. For each value, colorAt blends between the two nearest
 * colour stops, and when the animator ends it logs the elapsed time and calls setGone. The
 * animator is built in init but only runs when onVisibilityChanged sees VISIBLE, which also
 * records startTime. Any other visibility pauses it, and detaching from the window cancels it.
 */
package com.zentezo.heiye.square.trend.detail.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.hy.basic.ext.setGone

/**
 * 时间线颜色视图,单次播放2400毫秒后自动隐藏
 */
class SquareTrendDetailTimelineColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private data class ColorStop(val timeMs: Int, val colorHex: String) {
        /**
         * Parsed again on every read. Because the last stop's leading alpha byte is 00, that stop
         * is fully transparent.
         */
        val parsedColor: Int get() = Color.parseColor(colorHex)
    }

    /**
     * Keep the stops in ascending timeMs order, ending at 2400 to match the animator's range.
     */
    private val colorStops = listOf(
        ColorStop(0, "#EDEDED"),
        ColorStop(600, "#F7F7F7"),
        ColorStop(1200, "#EDEDED"),
        ColorStop(1800, "#F7F7F7"),
        ColorStop(2400, "#00F7F7F7")
    )

    private var animator: ValueAnimator? = null
    private var startTime: Long = 0L

    init {
        startAnimation()
    }

    /**
     * Mixes each channel linearly, alpha included, with ratio clamped to 0..1 and results
     * truncated by toInt. For example, 237 and 247 at 0.5 give 242.
     */
    private fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        val clamped = ratio.coerceIn(0f, 1f)
        val inverseRatio = 1f - clamped
        return Color.argb(
            (Color.alpha(color1) * inverseRatio + Color.alpha(color2) * clamped).toInt(),
            (Color.red(color1) * inverseRatio + Color.red(color2) * clamped).toInt(),
            (Color.green(color1) * inverseRatio + Color.green(color2) * clamped).toInt(),
            (Color.blue(color1) * inverseRatio + Color.blue(color2) * clamped).toInt()
        )
    }

    /**
     * Uses the first stop pair whose span contains timeMs, so a shared stop such as 600 resolves
     * to the earlier pair with ratio 1. For example, 2100 falls in 1800..2400 with ratio 0.5, so
     * alpha 255 becomes 127 while the RGB channels stay F7. Times outside 0..2400 return the last
     * stop.
     */
    private fun colorAt(timeMs: Int): Int {
        for (i in 0 until colorStops.size - 1) {
            val start = colorStops[i]
            val end = colorStops[i + 1]
            if (timeMs >= start.timeMs && timeMs <= end.timeMs) {
                val elapsed = timeMs - start.timeMs
                val duration = end.timeMs - start.timeMs
                val ratio = if (duration > 0) elapsed.toFloat() / duration else 0f
                return blendColors(start.parsedColor, end.parsedColor, ratio)
            }
        }
        return colorStops.last().parsedColor
    }

    private fun startAnimation() {
        // With both the range and the duration set to 2400 and a linear interpolator, the animated
        // value equals the elapsed milliseconds.
        animator = ValueAnimator.ofInt(0, 2400).apply {
            duration = 2400
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                setBackgroundColor(colorAt(animation.animatedValue as Int))
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) = Unit
                // A started animator that is cancelled also reaches this callback, so the cancel
                // in onDetachedFromWindow hides the view too.
                override fun onAnimationEnd(animation: Animator) {
                    SquareTrendDetailLogUtil.getDetailLogProvider().e(
                        "SquareTrendDetailTimelineColorView",
                        "onEnd",
                        "动画耗时 countTime = ${System.currentTimeMillis() - startTime}"
                    )
                    setGone()
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * changedView may be an ancestor, so showing a parent also triggers a play. resume clears any
     * pause left by the else branch before start runs.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startTime = System.currentTimeMillis()
            SquareTrendDetailLogUtil.getDetailLogProvider().e(
                "SquareTrendDetailTimelineColorView",
                "onVisibilityChanged",
                "动画开始时间 startTime = $startTime"
            )
            animator?.resume()
            animator?.start()
        } else {
            animator?.pause()
        }
    }

    companion object
}

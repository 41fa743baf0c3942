/*
 * Draws one filled, anti-aliased circle centred in the view, growing its radius linearly while an
 * animation runs, then hides the view. startAnimator cancels any earlier animator and drives
 * progress from 40 to 100 over animDuration milliseconds. Each update stores progress and calls
 * invalidate, so onDraw redraws. The view is made visible when the animation starts and gone when
 * it ends or is cancelled.
 */
package com.dorvinia.cylavik.commonbusiness.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 水波纹
 */
class CircleWaveView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val animDuration = 320
    }

    private var mPaint: Paint? = null

    private var mRadius: Float = 0f

    private var mValueAnimator: ValueAnimator? = null

    /**
     * Percentage of maxRadius to draw; it stays 0 until the first update, so nothing is drawn
     * before startAnimator.
     */
    private var progress: Int = 0

    init {
        init()
    }

    private fun init() {
        MethodTracer.d(56914)
        mPaint = Paint()
        mPaint?.isAntiAlias = true
        mPaint?.color = context.resources.getColor(R.color.common_color_fe5353_10)
        mPaint?.style = Paint.Style.FILL
        MethodTracer.e(56914)
    }

    fun startAnimator() {
        MethodTracer.d(56916)
        // Cancelling the previous animator fires its onAnimationCancel, which sets the view GONE.
        // The new animator's onAnimationStart then makes it visible again.
        mValueAnimator?.cancel()
        mValueAnimator = ValueAnimator.ofInt(40, 100)
        mValueAnimator?.duration = animDuration.toLong()
        mValueAnimator?.interpolator = LinearInterpolator()
        mValueAnimator?.addUpdateListener {
            MethodTracer.d(56920)
            progress = it.animatedValue as Int
            invalidate()
            MethodTracer.e(56920)
        }

        mValueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                MethodTracer.d(89219)
                // do nothing
                MethodTracer.e(89219)
            }

            override fun onAnimationEnd(animation: Animator) {
                MethodTracer.d(89217)
                visibility = View.GONE
                MethodTracer.e(89217)
            }

            override fun onAnimationCancel(animation: Animator) {
                MethodTracer.d(89218)
                visibility = View.GONE
                MethodTracer.e(89218)
            }

            override fun onAnimationStart(animation: Animator) {
                MethodTracer.d(89216)
                visibility = View.VISIBLE
                MethodTracer.e(89216)
            }
        })
        mValueAnimator?.start()
        MethodTracer.e(56916)
    }

    override fun onDraw(canvas: Canvas) {
        MethodTracer.d(56915)
        super.onDraw(canvas)
        val centerX = width / 2
        val centerY = height / 2

        // The radius can pass the smaller half-dimension by the 20dp value. For example, a 200x100
        // view gives centerX 100, centerY 50, and maxRadius 50 plus that value.
        val maxRadius = Math.min(centerX, centerY) + DimenUtils.computeDimenDp(20f)
        // Drawing is skipped while progress is 0. With maxRadius 80, progress 40 gives radius 32
        // and progress 100 gives 80.
        if (progress * maxRadius > 0) {
            mRadius = (progress * maxRadius) / 100f
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), mRadius, mPaint!!)
        }
        MethodTracer.e(56915)
    }

    /**
     * Maps progress to a ramp that rises from 0 at 40 to 1 at 85 and then falls to 0 at 100. For
     * example, progress 70 gives 30/45 ≈ 0.67, and 94 gives 6/15 = 0.4.
     */
    private fun getAlphaByProgress(progress: Int): Float {
        MethodTracer.d(56918)
        val mAlpha = if (progress < 85) {
            ((progress - 40) * 1).toFloat() / 45
        } else {
            ((100 - progress) * 1).toFloat() / 15
        }
        Logz.d("getAlphaByProgress progress = $progress, alpha = $mAlpha")
        MethodTracer.e(56918)
        return mAlpha
    }
}

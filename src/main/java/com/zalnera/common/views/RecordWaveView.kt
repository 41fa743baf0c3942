/*
 * Draws a row of count rounded bars centred vertically, with a lit segment that sweeps along the
 * row and back. An infinitely repeating animator, started on creation, writes a value from 0 to
 * count and back into mValue. onDraw reads mValue to pick each bar's paint and alpha, then
 * invalidates itself so frames keep coming. Attaching or becoming VISIBLE starts the animator if
 * it is not running. Detaching or hiding it cancels the animator.
 */
package com.zalnera.common.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.annotation.ColorInt
import com.dorvinia.cylavik.commonbusiness.R
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 录音的波形指示器(创建对象后，会自动开始)
 */
class RecordWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var count: Int = 5//波形的个数
    @ColorInt
    var indicatorColor: Int = 0//波形颜色（默认透明）
    @ColorInt
    var activelyColor: Int = 0//活跃指示器颜色（默认透明）
    var padding: Int = 0//波形间的间距
    var corner: Int = 0//波形角半径
    var indicatorHeight: Int = 0//指示器高度
    var indicatorWidth: Int = 0//指示器宽度
    var animationDuration: Long = 0//指示器动画时间（毫秒）
    var isReverse = false//是否反转
    var activelyCount: Int = 0//活跃指示器数量

    private var mAnimator: ValueAnimator
    /**
     * Current sweep position, between 0 and count; only the animator listener writes it, and
     * onDraw reads it.
     */
    private var mValue: Float = 0f
    private val mRectF = RectF()

    private var indicatorPaint: Paint
    private var activelyPaint: Paint
    private var mCacheAlpha: Int = 0


    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonRecordWaveView,
            defStyleAttr,
            0
        )
        count = ta.getInt(R.styleable.CommonRecordWaveView_rwv_count, 5)
        indicatorColor = ta.getColor(R.styleable.CommonRecordWaveView_rwv_indicator_color, 0)
        activelyColor = ta.getColor(R.styleable.CommonRecordWaveView_rwv_actively_color, 0)
        padding = ta.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_padding, 0)
        corner = ta.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_corner, 0)
        indicatorHeight =
            ta.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_indicator_height, 0)
        indicatorWidth =
            ta.getDimensionPixelOffset(R.styleable.CommonRecordWaveView_rwv_indicator_width, 0)
        animationDuration =
            ta.getInt(R.styleable.CommonRecordWaveView_rwv_animation_duration, 0).toLong()
        isReverse = ta.getBoolean(R.styleable.CommonRecordWaveView_rwv_reverse, false)
        activelyCount = ta.getInt(R.styleable.CommonRecordWaveView_rwv_actively_count, 0)
        ta.recycle()

        indicatorPaint = Paint().apply {
            isAntiAlias = true
            color = indicatorColor
        }

        activelyPaint = Paint().apply {
            isAntiAlias = true
            color = activelyColor
            // Keeps the alpha taken from activelyColor so onDraw can scale it for a partly lit bar
            // and later restore it.
            mCacheAlpha = alpha
        }

        // The range is fixed from count at this point, so a later change to count does not change
        // the sweep. The accelerating curve covers the whole up-and-down cycle, so the rise takes
        // longer than the fall.
        mAnimator = ValueAnimator.ofFloat(0f, count.toFloat(), 0f)
            .apply {
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    mValue = it.animatedValue as Float
                }
                duration = animationDuration
                repeatCount = ValueAnimator.INFINITE
                start()
            }
    }

    override fun onAttachedToWindow() {
        MethodTracer.d(69024)
        super.onAttachedToWindow()
        // The animator already starts in init; this restarts it after a detach has cancelled it.
        if (!mAnimator.isRunning) {
            mAnimator.start()
        }
        MethodTracer.e(69024)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.d(69025)
        super.onDetachedFromWindow()
        mAnimator.cancel()
        MethodTracer.e(69025)
    }

    override fun onDraw(canvas: Canvas) {
        MethodTracer.d(69022)
        super.onDraw(canvas)
        val midH = width / 2
        val midV = height / 2

        // Turning 180° about the centre mirrors the row, so the sweep runs from the right edge
        // instead of the left.
        if (isReverse) {
            canvas.save()
            canvas.rotate(180F, midH.toFloat(), midV.toFloat())
        }
        repeat(count) {
            // Example: padding 4 and width 6 put bar 2 at left 4 + 2*10 = 24 and right 30. An odd
            // indicatorHeight loses a pixel to integer halving.
            val left = padding + it * (indicatorWidth + padding)
            mRectF.set(
                left.toFloat(),
                (midV - indicatorHeight / 2).toFloat(),
                (left + indicatorWidth).toFloat(),
                (midV + indicatorHeight / 2).toFloat()
            )
            // Only bars below both mValue and activelyCount are lit. Example: with mValue 2.4,
            // activelyCount 5 and a cached alpha of 255, bars 0 and 1 get full alpha. Bar 2 gets
            // 0.4*255 = 102, and bars 3 and 4 use indicatorPaint.
            if (it <= mValue && it < activelyCount) {
                if (mValue - it > 0 && mValue - it < 1) {
                    activelyPaint.alpha = ((mValue - it) * mCacheAlpha).toInt()
                    canvas.drawRoundRect(mRectF, corner.toFloat(), corner.toFloat(), activelyPaint)
                } else {
                    activelyPaint.alpha = mCacheAlpha
                    canvas.drawRoundRect(mRectF, corner.toFloat(), corner.toFloat(), activelyPaint)
                }
            } else {
                canvas.drawRoundRect(mRectF, corner.toFloat(), corner.toFloat(), indicatorPaint)
            }
        }
        // The update listener never invalidates, so this self-scheduling redraw is what shows new
        // mValue values. It runs even while the animator is cancelled.
        if (count > 0) {
            invalidate()
        }
        if (isReverse) {
            canvas.restore()
        }
        MethodTracer.e(69022)
    }

    override fun setVisibility(visibility: Int) {
        MethodTracer.d(69023)
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // The check keeps a running sweep from being reset to its start when VISIBLE is set
            // again.
            if (!mAnimator.isRunning) {
                mAnimator.start()
            }
        } else {
            // A cancel leaves mValue at its last value, so redraws show a frozen frame.
            mAnimator.cancel()
        }
        MethodTracer.e(69023)
    }

    companion object {
        const val TAG = "RecordWaveView"
    }
}

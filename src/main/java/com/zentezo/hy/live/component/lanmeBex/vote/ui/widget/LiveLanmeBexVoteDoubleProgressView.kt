/*
 * Draws a two-sided vote bar where the left drawable shows up to the split point and the right
 * drawable shows from it to the end, with an optional indicator on the split and optional labels
 * at each end. configure stores drawables, text and paint settings, then sets the starting
 * progress. onMeasure derives padding, bar height and view height from the width alone.
 * setProgress clamps the target and either jumps or animates drawProgress, and the listener hears
 * each new value. A short tap is reported as left or right by comparing the touch-down X with the
 * split position saved during the last onDraw.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import com.zentezo.hy.basic.ext.dp
import com.zentezo.spider.ui.util.SpiderUiUtil

import kotlin.math.abs

class LiveLanmeBexVoteDoubleProgressView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var leftBackgroundDrawable: Drawable? = null

    private var rightBackgroundDrawable: Drawable? = null
    private var indicatorDrawable: Drawable? = null
    private var indicatorWidth: Int = 0
    private var indicatorHeight: Int = 0
    private var showStaticIndicator = false
    /**
     * Builds a new Rect at the origin from the scaled indicator size, which stays 0 by 0 until
     * onMeasure runs with the static indicator enabled and a drawable set.
     */
    val indicatorRect: Rect
        get() = Rect(0, 0, scaledIndicatorWidth, scaledIndicatorHeight)

    /**
     * This is the value onDraw renders and the animator moves, while progress below holds the
     * clamped target, so the two differ while an animation runs.
     */
    private var drawProgress = 0f

    private var progress: Float = 0f

    private var barHeight = 0
    private var barWidth = 0

    private var scaledIndicatorWidth = 0

    private var scaledIndicatorHeight = 0

    private var horizontalPadding = 0

    private var progressAnimator: ValueAnimator? = null

    private var leftText: String? = null

    private var rightText: String? = null

    private var textColor: Int = 0

    private var textSize: Int = SpiderUiUtil.dpToPxInt(10)

    private var showText = true

    private var textHeight = 0f

    /**
     * The split's x in pixels, written by each onDraw and read by onTouchEvent to decide which
     * side was tapped.
     */
    private var leftBoundary = 0

    private var progressChangedListener: ((progress: Float) -> Unit)? = null

    private var touchDownX: Float = 0f

    /**
     * Stays true only while the touch still counts as a tap: it is cleared after 300 ms, after a
     * rightward move beyond 5 dp, or once the click is delivered.
     */
    private var pressed = false

    private var progressClickListener: ((isLeft: Boolean) -> Unit)? = null

    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    init {
        mPaint.isFakeBoldText = true
        isClickable = true
        isFocusable = true
    }

    /**
     * textHeight is computed here from the new font metrics, so onDraw can centre the labels. The
     * final setProgress animates by default and does nothing if the value equals the current
     * target.
     */
    fun configure(
        leftBackgroundDraw: Drawable?,

        rightBackgroundDraw: Drawable?,
        indicatorDraw: Drawable?,
        indicatorWidth: Int,
        indicatorHeight: Int,
        mDrawProgress: Float,
        leftText: String?,
        rightText: String?,
        showText: Boolean,
        textColor: Int,
        textSize: Int,
        showStaticIndicator: Boolean,
    ) {
        this.showStaticIndicator = showStaticIndicator
        this.leftBackgroundDrawable = leftBackgroundDraw

        this.rightBackgroundDrawable = rightBackgroundDraw
        this.indicatorDrawable = indicatorDraw
        this.indicatorWidth = indicatorWidth
        this.indicatorHeight = indicatorHeight
        this.leftText = leftText
        this.rightText = rightText
        this.showText = showText
        this.textColor = textColor
        this.textSize = textSize
        mPaint.color = textColor
        mPaint.textSize = textSize.toFloat()
        this.textHeight = mPaint.fontMetrics.bottom - mPaint.fontMetrics.top

        setProgress(mDrawProgress)
    }

    /**
     * Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0. A value equal to the current target
     * returns early without invoking the listener.
     */
    fun setProgress(progress: Float, needScroll: Boolean = true) {
        var p: Float = progress
        if (p < 0) p = 0F
        if (p > 1) p = 1F
        if (this.progress == p) return
        this.progress = p
        if (needScroll) {
            animateProgressTo(p)
        } else {
            this.drawProgress = p
            progressChangedListener?.invoke(drawProgress)
            invalidate()
        }
    }

    /**
     * Starts from drawProgress rather than progress, so a new target set mid-animation continues
     * from the bar's visible position after the old animator is cancelled.
     */
    fun animateProgressTo(targetProgress: Float) {
        progressAnimator?.cancel()

        val startProgress = drawProgress
        this.progressAnimator = ValueAnimator.ofFloat(startProgress, targetProgress)
        // Takes one second per full range with a 200 ms minimum: 0.3 to 0.75 gives 450 ms, while
        // 0.5 to 0.55 gives 50 ms and is raised to 200 ms.
        var duration = (1000L * abs(targetProgress - startProgress)).toLong()
        if (duration < 200L) duration = 200L
        this.progressAnimator?.interpolator = LinearInterpolator()
        this.progressAnimator?.duration = duration
        this.progressAnimator?.addUpdateListener {
            drawProgress = it.animatedValue as Float
            progressChangedListener?.invoke(drawProgress)
            invalidate()
        }
        this.progressAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending 300 ms pressed reset posted in ACTION_DOWN, then stops the animator so
        // it no longer updates a detached view.
        handler.removeCallbacksAndMessages(null)
        progressAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The split is measured on the full canvas width, while the drawables are inset by
        // horizontalPadding. With width 1080 and drawProgress 0.5, the split falls at x 540.
        val progressX = canvas.width * drawProgress
        leftBoundary = progressX.toInt()

        val leftBackGroundLeft = horizontalPadding
        val leftBackGroundTop = (canvas.height - barHeight) / 2
        val leftBackGroundRight = canvas.width - horizontalPadding
        val leftBackGroundBottom = leftBackGroundTop + barHeight

        canvas.save()

        this.leftBackgroundDrawable?.setBounds(
            leftBackGroundLeft,
            leftBackGroundTop,
            leftBackGroundRight,
            leftBackGroundBottom
        )

        // Each background gets the full bar bounds but is clipped, so the left drawable shows only
        // from 0 to progressX and the right one, below, only from progressX to the end.
        canvas.clipRect(0f, 0f, progressX, canvas.height.toFloat())

        this.leftBackgroundDrawable?.draw(canvas)

        canvas.restore()


        canvas.save()
        this.rightBackgroundDrawable?.setBounds(
            leftBackGroundLeft,
            leftBackGroundTop,
            leftBackGroundRight,
            leftBackGroundBottom
        )
        canvas.clipRect(progressX, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        this.rightBackgroundDrawable?.draw(canvas)
        canvas.restore()

        if (this.showStaticIndicator) {
            val indicatorDrawable = this.indicatorDrawable
            if (indicatorDrawable != null) {
                // Drawables reporting no intrinsic size (-1) are skipped.
                if (indicatorDrawable.intrinsicHeight != -1 && indicatorDrawable.intrinsicWidth != -1) {
                    /*映射到画布坐标系计算中心点,然后画*/
                    val centerX = drawProgress * canvas.width
                    // Centres the indicator on the split and keeps it inside the canvas. With
                    // width 1080, an indicator 40 wide and progress 0.01, centerX is 10.8 and
                    // leftX -9.2 is clamped to 0, so the indicator spans 0 to 40.
                    var leftX = centerX - scaledIndicatorWidth / 2
                    if (leftX < 0) leftX = 0f
                    var rightX = leftX + scaledIndicatorWidth
                    if (rightX > canvas.width) {
                        rightX = canvas.width.toFloat()
                        leftX = rightX - scaledIndicatorWidth
                    }
                    indicatorDrawable.setBounds(leftX.toInt(), 0, rightX.toInt(), canvas.height)
                    indicatorDrawable.draw(canvas)
                }
            }
        }

        if (showText && (!TextUtils.isEmpty(this.leftText) || !TextUtils.isEmpty(this.rightText))) {
            // Vertically centres a line of height textHeight, then offsets by leading minus top to
            // reach the baseline.
            val bottom = (canvas.height - textHeight) / 2
            val baseline = bottom + (mPaint.fontMetrics.leading - mPaint.fontMetrics.top)
            // Labels start 6 dp inside the bar's padded edge. The right label is right-aligned by
            // subtracting its measured width from the mirrored position.
            val horizontalStartX = leftBackGroundLeft + SpiderUiUtil.dpToPxInt(6)
            this.leftText?.takeIf { it.isNotEmpty() }?.apply {
                canvas.drawText(this, horizontalStartX.toFloat(), baseline, mPaint)
            }
            this.rightText?.takeIf { it.isNotEmpty() }?.apply {
                canvas.drawText(
                    this,
                    (canvas.width - horizontalStartX - mPaint.measureText(this)).toInt().toFloat(),
                    baseline,
                    mPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Everything is scaled from width. With width 1080, padding is 38, barWidth 1004,
        // barHeight 103 and the measured height 133.
        val horizontalPadding = (width * 0.03587444f).toInt()
        this.horizontalPadding = horizontalPadding
        this.barWidth = width - horizontalPadding * 2

        this.barHeight = (this.barWidth / 9.695652f).toInt()

        // The view is about 1.29 times the bar height, which leaves vertical room for an indicator
        // drawn over the full height.
        val realHeight = this.barHeight * 1.2916666f
        if (showStaticIndicator && indicatorDrawable != null) {
            // Keeps the indicatorWidth to indicatorHeight ratio at the view height. This only runs
            // if configure supplied the indicator before measuring.
            this.scaledIndicatorWidth =
                ((indicatorWidth.toFloat() / indicatorHeight.toFloat()) * realHeight).toInt()
            this.scaledIndicatorHeight = realHeight.toInt()
        }
        // The height spec is ignored, and the height always comes from the width.
        setMeasuredDimension(width, realHeight.toInt())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                pressed = true
                // Clears any earlier reset, then arms a new one, so only a press released within
                // 300 ms can count as a click.
                handler.removeCallbacksAndMessages(null)
                postDelayed({ pressed = false }, 300L)
            }
            MotionEvent.ACTION_MOVE -> {
                val d = event.x - touchDownX
                // d is signed, so only a rightward move beyond 5 dp clears pressed.
                if (d > 5.dp) pressed = false
            }
            MotionEvent.ACTION_UP -> {
                val d = event.x - touchDownX
                if (d > 5.dp) pressed = false
                if (pressed) {
                    // A touch-down at or left of the last drawn split reports true, meaning the
                    // left side.
                    progressClickListener?.invoke(touchDownX <= this.leftBoundary)
                    pressed = false
                }
            }
        }

        // Falls through to View handling. Because the view is clickable, this keeps receiving the
        // rest of the gesture and normal click listeners still fire.
        return super.onTouchEvent(event)
    }

    /**
     * A redraw is requested only when labels are shown. Otherwise the text is stored for later
     * use.
     */
    fun setLeftText(text: String) {
        leftText = text
        if (showText) invalidate()
    }

    fun setRightText(text: String) {
        rightText = text
        if (showText) invalidate()
    }


    fun setOnProgressClickListener(listener: (isLeft: Boolean) -> Unit) {
        this.progressClickListener = listener
    }

    fun setProgressChangedListener(listener: (progress: Float) -> Unit) {
        this.progressChangedListener = listener
    }

    /**
     * Returns the clamped target, not the value currently being animated.
     */
    fun getProgress(): Float {
        return progress
    }

    companion object

}

/*
 * Draws one indicator dot that stretches into a pill and shifts color as it becomes selected. A
 * single progress value from 0 to 1 drives both the extra width and the color blend, and
 * showSelected and showUnselected set it to either end. Size, stretch and colors come from XML
 * attributes and can be replaced through configure.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import od.ArgbEvaluator2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.hy.basic.ext.dp

class HomeRoomFeedMatchCardIndicatorItemView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {}

    private val mRoundRect: RectF by lazy {
        MethodTracer.i(31998)
        RectF(0f, 0f, 0f, 0f).apply {
            MethodTracer.o(31998)
        }
    }

    private val mPaint: Paint by lazy {
        MethodTracer.i(31996)
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            MethodTracer.o(31996)
        }
    }

    /**
     * Defaults are 3dp and 7dp, and XML attributes or configure may replace them.
     */
    private var radius: Float = 3.dp.toFloat()

    private var maxOffset: Float = 7.dp.toFloat()

    private var currentOffset: Float = 0f

    private var selectedColor: String = ""

    private var unselectedColor: String = ""

    /**
     * The value is clamped, so 1.5 acts as 1. With maxOffset 7dp, a progress of 0.5 gives a 3.5dp
     * stretch, and the color is blended from unselectedColor toward selectedColor at that
     * fraction. Both color strings must already hold values Color.parseColor accepts.
     */
    var progress: Float = 0f
        set(value) {
            MethodTracer.i(32006)
            field = value.coerceIn(0f, 1f)
            currentOffset = maxOffset * field
            mPaint.color = ArgbEvaluator2.evaluate(progress, Color.parseColor(unselectedColor), Color.parseColor(selectedColor))
            invalidate()
            MethodTracer.o(32006)
        }

    private var align: Int = 2

    /**
     * An attribute that is missing keeps the default above.
     */
    init {
        context?.run {
            obtainStyledAttributes(attrs, R.styleable.HomeRoomFeedMatchCardIndicatorItemView)?.run {
                radius = getDimension(R.styleable.HomeRoomFeedMatchCardIndicatorItemView_indicator_radius, radius)
                maxOffset =
                    getDimension(R.styleable.HomeRoomFeedMatchCardIndicatorItemView_indicator_max_offset, maxOffset)
                unselectedColor = getString(R.styleable.HomeRoomFeedMatchCardIndicatorItemView_indicator_normal_color)
                    ?: unselectedColor
                selectedColor = getString(R.styleable.HomeRoomFeedMatchCardIndicatorItemView_indicator_selected_color)
                    ?: selectedColor
                align = getInt(R.styleable.HomeRoomFeedMatchCardIndicatorItemView_indicator_align, 2)
                recycle()
            }
        }
    }

    fun showSelected() {
        MethodTracer.i(32008)
        progress = 1f
        MethodTracer.o(32008)
    }

    fun showUnselected() {
        MethodTracer.i(32009)
        progress = 0f
        MethodTracer.o(32009)
    }

    /**
     * progress is left untouched, so currentOffset and the paint color keep the old settings until
     * progress is assigned again.
     */
    fun configure(
        radius: Float = this.radius,
        maxOffset: Float = this.maxOffset,
        selectedColor: String = this.selectedColor,
        unselectedColor: String = this.unselectedColor,
        align: Int = 2
    ) {
        MethodTracer.i(32004)
        this.radius = radius
        this.maxOffset = maxOffset
        this.selectedColor = selectedColor
        this.unselectedColor = unselectedColor
        this.align = align
        requestLayout()
        invalidate()
        MethodTracer.o(32004)
    }

    /**
     * The pill is centered and spans the full height. Its width is 2 * radius + currentOffset, so
     * radius 3dp with a 7dp offset gives 13dp.
     */
    override fun onDraw(canvas: Canvas) {
        MethodTracer.i(32003)
        super.onDraw(canvas)
        val roundWidth = radius * 2 + currentOffset
        val centerX = width / 2f
        mRoundRect.set(centerX - roundWidth / 2, 0f, centerX + roundWidth / 2, height.toFloat())
        canvas.drawRoundRect(mRoundRect, radius, radius, mPaint)
        MethodTracer.o(32003)
    }

    /**
     * Measures a 2 * radius square whatever the specs are, and the stretch added in onDraw is not
     * counted.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(32002)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension((radius * 2).toInt(), (radius * 2).toInt())
        MethodTracer.o(32002)
    }
}

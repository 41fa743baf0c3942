/*
 * Draws a circle outline in dashes that appear to rotate. A repeating linear ObjectAnimator drives
 * the dash phase from 360 down to 0. Each step stores the value and invalidates, so onDraw
 * rebuilds the DashPathEffect with the new phase. The animator runs only while the view is
 * attached, and an XML attribute can set the length of its cycle.
 */
package com.zentezo.hy.common.common.social.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.zentezo.hy.basic.ext.dp2px
import com.dorvinia.cylavik.commonbusiness.R

class VoiceCallRotateHeadWeight @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : View(context, attrs, defStyleAttr) {


    /**
     * Default cycle length in milliseconds; init may replace it from XML, and init runs before
     * offsetAnimator is built below, so the animator gets the final value.
     */
    private var duration = 1500

    private val strokeWidth = dp2px(2)


    companion object {}

    /**
     * The 2dp stroke uses round caps so each short dash ends rounded; its path effect is replaced
     * on every draw.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context!!, R.color.color_3dbeff)
        style = Paint.Style.STROKE
        strokeWidth= this@VoiceCallRotateHeadWeight.strokeWidth.toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    private var startPointOffset = 0

    init {
        context?.let { ctx ->
            ctx.obtainStyledAttributes(
                attrs,
                R.styleable.CommonVoiceCallRotateHeadWeight, defStyleAttr, 0
            )?.let { typedArray ->
                //旋转动画时长
                duration = typedArray.getInt(
                    R.styleable.CommonVoiceCallRotateHeadWeight_speek,
                    duration
                )
                typedArray.recycle()
            }
        }
    }

    fun getStartPointOffest(): Int {
        return startPointOffset
    }

    // 由属性动画通过 "startPointOffest" 反射调用
    fun setStartPointOffest(offest:Int) {
        startPointOffset = offest
        invalidate()

    }
    /**
     * With a pattern of 6 on and 18 off, the period is 24, and 360 is 15 periods, so both ends of
     * a cycle draw identically and the repeat does not jump.
     */
    private val offsetAnimator = ObjectAnimator.ofInt(this,"startPointOffest", 360 , 0).apply {
        interpolator = LinearInterpolator()
        repeatCount = ObjectAnimator.INFINITE
        duration = this@VoiceCallRotateHeadWeight.duration.toLong()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts on attach and is cancelled on detach, so the infinite animation does not keep
        // running for a view that is off screen.
        offsetAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        offsetAnimator.cancel()
        this.clearAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.pathEffect =
            DashPathEffect(floatArrayOf(6f, 18f), getStartPointOffest().toFloat())
        // The radius is half of the width minus the stroke width, so the stroke stays inside the
        // left and right edges; the height does not affect the size.
        canvas.drawCircle((width /2 ).toFloat(), (height /2 ).toFloat(),(width.toFloat()-strokeWidth )/2,paint)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the spec sizes directly, so even wrap_content fills whatever size the parent
        // offers.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }
}

/*
 * Draws a centered row of dots in which one dot at a time bounces up and back before the turn
 * passes to the next, wrapping after the last. Layout attributes set dot count, size, spacing,
 * color, bounce height and step. Each draw advances the shared jumpProgress and currentDotIndex,
 * and the view invalidates itself again while count is positive.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import com.dorvinia.cylavik.commonbusiness.R
import kotlin.math.max
import kotlin.math.min

class SocialRecordingHintView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bounceInterpolator = BounceInterpolator()
    var radius: Float // 点的半径
    var dotColor: Int // 点的颜色
    var count = 0 // 总共显示几个点
    var dotPadding = 0 // 每个点的间隔距离
    var jumpHeight: Int // 跳动高度
    var jumpSpeed: Int // 跳动的速度，该值越大速度越快
    private var currentDotIndex = 0 // 当前需要进行跳动的点的下标
    private var jumpProgress = 0 // 跳动进度值
    private var paint: Paint

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CommonRecordingHintView, defStyleAttr, 0)
        count = typedArray.getInt(R.styleable.CommonRecordingHintView_rhv_count, 0)

        radius = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingHintView_rhv_radius, 0).toFloat()

        jumpHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingHintView_rhv_jump_height, 0)
        dotColor = typedArray.getColor(R.styleable.CommonRecordingHintView_rhv_dot_color, 0)
        dotPadding = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingHintView_rhv_dot_padding, 0)
        jumpSpeed = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingHintView_rhv_jump_speed, 0)
        // Paint reads dotColor only here, so later changes to dotColor are not drawn.
        paint = Paint().apply { isAntiAlias = true }
            .apply { color = dotColor }
        typedArray.recycle()
    }

    /**
     * Gives the lift of the bouncing dot, rising below jumpHeight and falling after it: with
     * jumpHeight 20 and speed 5, progress 10 gives 15 and progress 30 gives 40 - 30 - 5 = 5.
     */
    private fun computeJumpOffset(jumpProgress: Int, speed: Int): Int {
        return if (jumpProgress >= jumpHeight) {
            max(0, jumpHeight * 2 - jumpProgress - speed)
        } else {
            min(jumpHeight, jumpProgress + speed)
        }
    }

    /**
     * A cycle ends at 2 * jumpHeight: then currentDotIndex moves on, wrapping to 0, and the return
     * inside apply exits with 0. With jumpHeight 20 and jumpSpeed 6, progress 36 clamps to 40 and
     * restarts at 0.
     */
    private fun advanceJumpProgress(jumpProgress: Int): Int {
        return min(jumpProgress + jumpSpeed, jumpHeight * 2).apply {
            if (this == jumpHeight * 2) {
                if (currentDotIndex + 1 >= count) {
                    currentDotIndex = 0
                } else {
                    currentDotIndex += 1
                }
                return 0
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        width.div(2)
        val centerY = height / 2

        val totalJumpProgress = jumpHeight * 2

        // The bounce curve at progress / (2 * jumpHeight) scales jumpSpeed before
        // computeJumpOffset turns it into a lift.
        for (index in 0 until count) {
            // This is the circle center. With radius 5 and padding 4, dots sit at 9, 23, 37.
            val x = index * (radius * 2 + dotPadding) + dotPadding + radius
            // 通过插值器计算当前的跳动比例值
            val ratio = bounceInterpolator.getInterpolation(jumpProgress.toFloat() / totalJumpProgress.toFloat())
            // 计算当前的跳动高度
            val appendHeight = computeJumpOffset(jumpProgress, (jumpSpeed * ratio).toInt())

            if (index == currentDotIndex) {
                canvas.drawCircle(x, (centerY - appendHeight).toFloat(), radius, paint)
            } else {
                canvas.drawCircle(x, centerY.toFloat(), radius, paint)
            }
            // Advancing once per dot moves progress count steps in each frame.
            jumpProgress = advanceJumpProgress(jumpProgress)
        }
        if (count > 0) {
            invalidate()
        }
    }
}

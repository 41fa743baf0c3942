/*
 * Draws a single pill-shaped indicator bar whose length and color follow a percent passed to
 * updatePercent. XML attributes set the radius, the maximum extra length, the normal and selected
 * color strings, and whether the bar grows from the left or the right edge. The view always
 * measures itself at 2·radius plus maxOffset wide and 2·radius high, so the bar grows within a
 * fixed box. Until updatePercent is called, the paint keeps Paint's default color and the offset
 * stays 0.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import com.zentezo.hy.basic.ext.dp
import com.dorvinia.cylavik.livebusiness.R
import od.ArgbEvaluator2

/**
 * ## 卡片组的指示器 Item View
 *
 *
 */
class LiveRoomMemberUserInfoCardCardGroupIndicatorChildView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    /**
     * Extra length in pixels beyond the 2·radius end caps, ranging from 0 to maxOffset.
     */
    private var currentOffset = 0

    private var radius = 5.dp.toFloat()
    /**
     * Defaults to three radii, so without attributes the view measures 25dp by 10dp.
     */
    private var maxOffset = radius * 3

    private var selectedColor = ""
    private var normalColor = ""

    private val mRoundRect: RectF by lazy {
        RectF(0f, 0f, 0f, 0f)
    }

    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * ## 动画对齐
     *
     * 0:左对齐 1：右对齐
     */
    private var align = 0

    init {
        context?.also { ctx ->
            ctx.obtainStyledAttributes(
                attributeSet,
                R.styleable.LiveRoomMemberUserInfoCardCardGroupIndicatorChildView
            )?.also { ta ->
                radius = ta.getDimension(
                    R.styleable.LiveRoomMemberUserInfoCardCardGroupIndicatorChildView_card_group_indicator_radius,
                    radius
                )
                maxOffset = ta.getDimension(
                    R.styleable.LiveRoomMemberUserInfoCardCardGroupIndicatorChildView_card_group_indicator_max_offset,
                    maxOffset
                )
                // Both color strings are parsed with toColorInt on every updatePercent call, so
                // they must hold values it can parse.
                normalColor = ta.getString(
                    R.styleable.LiveRoomMemberUserInfoCardCardGroupIndicatorChildView_card_group_indicator_normal_color
                ).orEmpty()
                selectedColor = ta.getString(
                    R.styleable.LiveRoomMemberUserInfoCardCardGroupIndicatorChildView_card_group_indicator_selected_color
                ).orEmpty()
                align =
                    ta.getInt(
                        R.styleable.LiveRoomMemberUserInfoCardCardGroupIndicatorChildView_card_group_indicator_align,
                        0
                    )
                ta.recycle()
            }
        }
    }

    fun updatePercent(percent: Float) {
        // Any align value other than 0 takes the right-aligned branch. When left-aligned, the bar
        // shrinks as percent rises. Example: with maxOffset at 45px, a percent of 0.4 gives an
        // offset of 27px, and the color fraction is 1 - percent.
        if (align == 0) {
            // 左对齐的逻辑
            currentOffset = (maxOffset * (1 - percent)).toInt()
            mPaint.color = ArgbEvaluator2.evaluate(
                (1 - percent),
                normalColor.toColorInt(),
                selectedColor.toColorInt()
            )
        } else {
            // When right-aligned, the offset grows with percent, and percent itself is the color
            // fraction.
            currentOffset = (maxOffset * percent).toInt()
            mPaint.color = ArgbEvaluator2.evaluate(
                percent,
                normalColor.toColorInt(),
                selectedColor.toColorInt()
            )
        }
        // Invalidation is needed because onDraw reads currentOffset and the paint at draw time.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (align == 0) {
            // The rect is anchored at the left edge and spans 2·radius plus the offset, at full
            // height. With an offset of 0 it is a circle, since the height is 2·radius.
            mRoundRect.set(0f, 0f, radius * 2 + currentOffset, height.toFloat())
        } else {
            // The same rect is mirrored so that it stays anchored at the right edge and grows
            // leftward.
            mRoundRect.set(
                width - (radius * 2 + currentOffset), 0f, width.toFloat(), height.toFloat()
            )
        }
        // A corner radius equal to radius rounds both ends into a pill.
        canvas.drawRoundRect(mRoundRect, radius, radius, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size given by the parent's measure specs is replaced with the fixed box.
        setMeasuredDimension((radius * 2 + maxOffset).toInt(), (radius * 2).toInt())
    }
}

/*
 * Draws a countdown as a translucent filled pie wedge whose angle is the share of the total not
 * yet used. Callers push elapsed progress through setCurProgress, which redraws only on change; a
 * new total shows only at the next redraw.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dorvinia.cylavik.livebusiness.R

/**
 * LiveRoomOperationLandMineCountDownProgressView
 * 扫雷抢红包步点击区域倒计时扇形
 */
class LiveRoomOperationLandMineCountDownProgressView(
    context: Context?,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = resources.getColor(R.color.color_ff735a)
            alpha = 90
            strokeWidth = 2f
        }

    }

    private var curProgress: Int = 0

    fun setCurProgress(curProgress: Int) {
        // Equal values skip invalidate, so repeated ticks cause no redraw.
        if (this.curProgress != curProgress) {
            this.curProgress = curProgress
            invalidate()
        }
    }


    var mTotalProgress: Int = 100

    fun setTotalProgress(totalProgress: Int) {
        this.mTotalProgress = totalProgress
    }

    /**
     * Draws a pie wedge for the time left. With a total of 100 and progress 40, the sweep is (100
     * - 40) * 360 / 100 = 216 degrees. A total of zero throws in the division, the
     * catch swallows it, and nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            val progress = curProgress
            val totalProgress = mTotalProgress
            // Progress past the total would make the sweep negative, so nothing is drawn.
            if (progress > totalProgress) {
                return
            }
            // Angles run clockwise from three o'clock, so 270 is twelve o'clock; the arc starts at
            // 270 - sweep and ends at the top, e.g. sweep 216 spans 54 to 270.
            val startAngle = 270
            // The Long product keeps large totals times 360 from overflowing Int.
            val sweepAngle = ((totalProgress - progress).toLong() * 360 / totalProgress).toInt()
            // Both sides come from the width, so the pie is a circle and the height is not used.
            val rectF = RectF(
                0f,
                0f,
                width.toFloat(),
                measuredWidth.toFloat()
            ) //确定外切矩形范围
            //画扇形
            canvas.drawArc(
                rectF,
                startAngle - sweepAngle.toFloat(),
                sweepAngle.toFloat(),
                true,
                paint
            ) //绘制圆弧
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

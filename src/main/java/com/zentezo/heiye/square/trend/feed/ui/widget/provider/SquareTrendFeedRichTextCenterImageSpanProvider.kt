/*
 * An ImageSpan that draws its drawable centred on the text's vertical middle instead of resting on
 * the baseline, then outlines the drawable's bounds with a thin stroked border.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget.provider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.dorvinia.cylavik.common.R

class SquareTrendFeedRichTextCenterImageSpanProvider(drawable: Drawable) : ImageSpan(drawable) {

    val mPaint by lazy {
        MethodTracer.i(37077)
        Paint().apply {
            MethodTracer.o(37077)
        }

    }
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        MethodTracer.i(37080)
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Baseline plus the midpoint of ascent and descent gives the text's centre, and half the
        // image height is subtracted from it. With y 100, ascent -30, descent 10 and height 20:
        // 100 + (-20)/2 - 10 = 80, so the image spans 80 to 100 around 90.
        val transY = (y + (fm.descent + fm.ascent) / 2
                - drawable.bounds.height() / 2)
        // Restoring to this count in finally undoes the translate even if drawing throws, so later
        // drawing is not shifted.
        val save = canvas.save()
        canvas.translate(x, transY.toFloat())
        try {
            // 绘制图片
            drawable.draw(canvas)
            // 配置边框画笔
            this.mPaint.apply {
                // The shared paint is set again to a 1dp anti-aliased stroke on every draw; the
                // rectangle is drawn in the translated frame, so it traces the drawable's bounds.
                color = getColor(R.color.white_20)
                strokeWidth = getDp(1).toFloat()
                style = Paint.Style.STROKE
                isAntiAlias = true
            }
            canvas.drawRect(drawable.bounds, this.mPaint)

        } finally {
            canvas.restoreToCount(save)
            MethodTracer.o(37080)
        }
    }
}

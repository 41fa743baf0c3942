/*
 * Draws an inline image vertically centred on the text line, with a translucent circular shadow
 * shifted down beneath it and a thin translucent ring stroked around its bounds, all inside one
 * save/translate/restore block.
 */
package com.zentezo.hy.basic.common.richText.provider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.dorvinia.cylavik.common.R
import od.DensityUtils2

/**
 * 自定义圆形的ImageSpanProvider
 */
class BasicCommonRichTextCenterImageSpanProvider(drawable: Drawable) : ImageSpan(drawable) {
    /**
     * Both paints are created once and reused, and their colour and style are set again on every
     * draw.
     */
    private val paint by lazy { Paint() }
    private val shadowPaint by lazy { Paint() }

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
        // The centring uses the text paint parameter, not the field: the middle of ascent and
        // descent minus half the drawable height, e.g. y=100, ascent=-30, descent=8, bottom=40
        // gives (108+70)/2-20=69 by integer division.
        val spanDrawable = drawable
        // 将图片在文字行内垂直居中
        val transY =
            (y + paint.fontMetricsInt.descent + y + paint.fontMetricsInt.ascent) / 2 - spanDrawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())

        shadowPaint.let {
            it.color = getColor(R.color.black_10) //设置画笔颜色
            it.style = Paint.Style.FILL // 设置画笔模式为填充
            it.isAntiAlias = true // 设置画笔的锯齿效果
        }

        // Centre and radius come from right/2 and bottom/2, so the shadow lines up only when
        // bounds start at zero; it is drawn first so the image covers it.
        canvas.drawCircle(
            spanDrawable.bounds.right / 2.0f,
            spanDrawable.bounds.bottom / 2.0f + DensityUtils2.dpToPx(
                AppContextHolder.getContext(),
                1.5f
            ), spanDrawable.bounds.bottom / 2.0f, shadowPaint
        )

        spanDrawable.draw(canvas)

        this.paint.let {
            it.color = getColor(R.color.white_20) //设置画笔颜色
            it.strokeWidth = getDp(1).toFloat() //设置画笔宽度
            it.style = Paint.Style.STROKE // 设置画笔模式为描边
            it.isAntiAlias = true // 设置画笔的锯齿效果
        }

        canvas.drawArc(
            RectF(
                spanDrawable.bounds.left.toFloat(),
                spanDrawable.bounds.top.toFloat(),
                spanDrawable.bounds.right.toFloat(),
                spanDrawable.bounds.bottom.toFloat()
            ),
            0f,
            360f, false, this.paint
        )

        canvas.restore()
    }
}

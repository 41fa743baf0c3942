/*
 * Paints a filled shape under the text of a TextView. The shape has a square top-left corner, a
 * rounded bottom-left corner with a 5dp radius, and a semicircular right end. The fill colour
 * starts as the black_20 resource and can be replaced with setColor.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import ui.util.ScreenUtils

@StabilityInferred(parameters = 0)
class FilletBgTextView : TextView {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        updatePaintColor()
    }

    /**
     * Radius of the bottom-left corner, in pixels.
     */
    private var radius = ScreenUtils.dpToPx(5f)
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)//画笔


    fun updatePaintColor() {
        MethodTracer.i(28858)
        paint.color = ContextCompat.getColor(context, R.color.black_20)
        MethodTracer.o(28858)

    }

    /**
     * Trace for a view of 200 by 40 with r = 10: down the left edge to (0, 30), a quarter arc to
     * (10, 40), along the bottom to (180, 40), a half circle through (200, 20) up to (180, 0),
     * then back to the origin.
     */
    override fun onDraw(canvas: Canvas) {
        MethodTracer.i(28860)
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(0f, (measuredHeight - radius).toFloat())
        path.arcTo(0f, measuredHeight.toFloat() - (radius * 2), (radius * 2).toFloat(), measuredHeight.toFloat(), 180f, -90f, false)
        path.lineTo((measuredWidth - (measuredHeight / 2)).toFloat(), measuredHeight.toFloat())
        path.arcTo((measuredWidth - measuredHeight).toFloat(), 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), 90f, -180f, false)
        path.close()
        canvas.drawPath(path, paint)
        // The shape is drawn before super.onDraw, so the text appears on top of it.
        super.onDraw(canvas)
        MethodTracer.o(28860)
    }


    fun setColor(@ColorInt color: Int) {
        MethodTracer.i(28859)
        paint.color = color
        invalidate()
        MethodTracer.o(28859)
    }


}

/*
 * Shifts all of its children upward while drawing. The amount grows with the distance between this
 * view's center and half of parentWidth, so views farther from the middle are drawn higher. The
 * canvas is saved before the shift and restored after, so only this view's children move. Until
 * setParentWidth is called, parentWidth stays 0 and the distance is measured from x = 0.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.math.abs

class AccompanyElfMainMatrixTranslateView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var parentWidth: Int = 0
    private var centerX: Int = 0


    fun calculateOffset(left: Int, w: Int): Float {

        // Example: left 500 and w 400 give |500 - 200| / 6.14, about 48.9 pixels.
        return (abs((left - w / 2).toDouble()).toFloat() / 6.14).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()



        // centerX is taken once, from the width at the first draw, and later size changes do not
        // update it.
        if (centerX == 0) {
            centerX = width / 2
        }

        val v = calculateOffset(this@AccompanyElfMainMatrixTranslateView.left + centerX, parentWidth)

        canvas.matrix.apply {

            setTranslate(0F, -v)
            canvas.concat(this)
        }
        super.dispatchDraw(canvas)
        canvas.restore()

    }

    fun setParentWidth(parentWidth: Int) {
        this.parentWidth = parentWidth

    }

}

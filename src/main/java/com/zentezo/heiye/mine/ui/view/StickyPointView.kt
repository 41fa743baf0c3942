/*
 * Draws a row of page dots and fills the current page's dot more brightly. onRefresh sets the page
 * count and current page and asks for a new layout, because the measured width depends on the
 * count. With two or more pages onMeasure sizes the view exactly to the dots; otherwise nothing is
 * drawn. During a swipe onPageScrolled moves the highlight once the offset reaches halfway.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.ui.view.component.IStickyPointView
import com.dorvinia.cylavik.common.base.utils.DensityUtils

class StickyPointView : View, IStickyPointView {
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pageCount: Int = 0
    /**
     * Sizes are in pixels, converted from dp once when the view is created.
     */
    private var dotSpacing: Int = DensityUtils.dp2px(4F)
    private var currentPage = 0
    private var dotRadius: Int = DensityUtils.dp2px(2F)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaint()
    }

    private fun initPaint() {
        paint.style = Paint.Style.FILL
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 1) return
        for (index in 0 until pageCount) {
            // Centers sit at radius + spacing and then every 2·radius + spacing; with radius 4 and
            // spacing 8 they fall at 12, 28 and 44.
            val circleX = (dotRadius * 2 + dotSpacing) * index + dotRadius + dotSpacing
            if (index == currentPage) {
                paint.color = ContextCompat.getColor(context, R.color.color_ccffffff)
            } else {
                paint.color = ContextCompat.getColor(context, R.color.color_40ffffff)
            }
            canvas.drawCircle(
                circleX.toFloat(),
                dotRadius.toFloat(),
                dotRadius.toFloat(),
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (pageCount >= 2) {
            //控件的宽度 = 小球的半径 * 2 * 页数 + 小球间隔 * (页数 + 1)
            val width = (dotRadius * pageCount * 2 + dotSpacing * (pageCount + 1))
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dotRadius * 2, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        // At offset 0.5 or more the next page's dot lights up; position 2 at offset 0.6 highlights
        // dot 3.
        if (positionOffset - 0.5f >= 0) {
            if (currentPage != position + 1) {
                currentPage = position + 1
            }
        } else if (currentPage != position) {
            currentPage = position
        }
        postInvalidate()
    }

    override fun onPageSelected(position: Int) {
        if (currentPage != position) {
            postInvalidate()
        }
    }


    /**
     * requestLayout is needed because onMeasure derives the width from pageCount.
     */
    override fun onRefresh(currentPage: Int, pageCount: Int) {
        this.currentPage = currentPage
        this.pageCount = pageCount
        requestLayout()
    }

    companion object
}

/*
 * Clips the web view to rounded corners by erasing, after each page draw, every pixel outside a
 * rounded rectangle laid over the visible area. onSizeChanged sets the corner radius from a fixed
 * 20dp, and onDraw rebuilds the path each frame and fills it with a shared clearing paint. Until
 * the first size change the radius is 0, so nothing inside the view is erased.
 */
package com.zentezo.component.cashier.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import com.zentezo.component.cashier.utils.DensityUtils

@SuppressLint("SetJavaScriptEnabled")
internal class CashierRadiusWebView(
        context: Context,
        attributesSet: AttributeSet? = null,
        defStyle: Int = android.R.attr.webViewStyle
) : CashierWebView(context, attributesSet, defStyle) {
    private val path = Path()
    private val rectF = RectF()
    private val paint = Paint()
    private var mRadius = 0
    private var mWidth = 0
    private var mHeight = 0

    constructor(context: Context, attributesSet: AttributeSet? = null) : this(context, attributesSet, android.R.attr.webViewStyle)

    /**
     * Reuses the single paint field and resets it on every call so no earlier state survives;
     * CLEAR mode makes whatever it fills transparent whatever the color.
     */
    private fun createPorterDuffClearPaint(): Paint {
        paint.reset()
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // Inverse winding fills everything outside the rounded rectangle, so only the four corner
        // areas inside the view are cleared.
        path.fillType = Path.FillType.INVERSE_WINDING
        // Canvas coordinates follow the scrolled content, so the rectangle is shifted by scrollY
        // to stay on screen; e.g. scrollY 300, height 800 and width 1080 give 0, 300, 1080, 1100.
        rectF[0f, scrollY.toFloat(), width.toFloat()] = (scrollY + height).toFloat()
        path.addRoundRect(rectF, mRadius.toFloat(), mRadius.toFloat(), Path.Direction.CW)
        canvas.drawPath(path, createPorterDuffClearPaint())
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        mWidth = newWidth
        mHeight = newHeight
        mRadius = DensityUtils.dip2px(context, 20f)
    }

}

package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose glyphs are painted with a left-to-right linear gradient over the given colours.
 * Without colours (or with fewer than two) the text keeps its plain text colour.
 */
open class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientColors: IntArray? = null

    fun setGradientColors(colors: List<Int>?) {
        gradientColors = colors?.takeIf { it.size >= 2 }?.toIntArray()
        updateShader(width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(w)
    }

    private fun updateShader(w: Int) {
        val colors = gradientColors
        if (colors == null) {
            paint.shader = null
        } else if (w > 0) {
            // The gradient spans the view's width, so it is rebuilt whenever the width changes.
            paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        }
        invalidate()
    }
}

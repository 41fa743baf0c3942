/*
 * A text span that applies a given Typeface both when drawing and when measuring, so measured
 * width and drawn glyphs agree. It fakes bold or italic when the new face lacks a style that the
 * paint's previous face had.
 */
package com.zentezo.hy.basic.common

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BasicTypefaceSpan(family: String, newType: Typeface) : TypefaceSpan(family) {
    @JvmField
    val mTypeface: Typeface = newType
    override fun updateDrawState(ds: TextPaint) {
        MethodTracer.i(46066)
        applyTypeface(ds, mTypeface)
        MethodTracer.o(46066)
    }

    override fun updateMeasureState(paint: TextPaint) {
        MethodTracer.i(46067)
        applyTypeface(paint, mTypeface)
        MethodTracer.o(46067)
    }

    fun applyTypeface(paint: TextPaint, tf: Typeface) {
        MethodTracer.i(46068)
        val old: Int = paint.typeface?.style
            ?: 0
        // Styles the old typeface had but the new one lacks are simulated
        val fake = old and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
        MethodTracer.o(46068)
    }
}

/*
 * Applies one fixed Typeface to spanned text through a shared helper, used for both drawing and
 * measuring.
 */
package app.text3

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class TypefaceSpan2(
    val typeface: Typeface
) : MetricAffectingSpan() {
    fun applyTypeface(paint: TextPaint) {
        MethodTracer.i(53556)
        paint.typeface = typeface
        MethodTracer.o(53556)
    }

    override fun updateDrawState(paint: TextPaint) {
        MethodTracer.i(53554)
        applyTypeface(paint)
        MethodTracer.o(53554)
    }

    /**
     * Setting the typeface in the measure pass as well keeps measured widths in step with the
     * glyphs drawn in that typeface.
     */
    override fun updateMeasureState(paint: TextPaint) {
        MethodTracer.i(53555)
        applyTypeface(paint)
        MethodTracer.o(53555)
    }
}

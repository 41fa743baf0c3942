/*
 * Converts dp to pixels with the display density, rounding by adding 0.5 before truncating, so
 * 10dp at density 1.5 gives 15.
 */
package com.zentezo.component.cashier.utils

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object DensityUtils {
    fun dip2px(context: Context, dpValue: Float): Int {
        MethodTracer.i(92091)
        val scale = context.resources.displayMetrics.density
        MethodTracer.o(92091)
        return (dpValue * scale + 0.5f).toInt()
    }
}

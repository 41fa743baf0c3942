/*
 * Supplies the right team stroke start color, fully opaque; each invoke parses the hex again,
 * between tracer calls that share one id.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.graphics.Color

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object MiteViaFunSeatItemViewRightTeamStrokeStartColor : () -> Int {
    override fun invoke(): Int {
        MethodTracer.i(8707)
        val value = Color.parseColor("#FF03FDCB")
        MethodTracer.o(8707)
        return value
    }
}

/*
 * Supplies the left team stroke end color through a no-argument function: the same RGB as the
 * start color, but with alpha 00, fully transparent.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.graphics.Color

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object MiteViaFunSeatItemViewLeftTeamStrokeEndColor : () -> Int {
    override fun invoke(): Int {
        MethodTracer.i(8701)
        val value = Color.parseColor("#00FCEC51")
        MethodTracer.o(8701)
        return value
    }
}

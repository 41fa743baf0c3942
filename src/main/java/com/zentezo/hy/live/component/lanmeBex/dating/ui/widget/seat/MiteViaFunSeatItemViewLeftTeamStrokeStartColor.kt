/*
 * Supplies the left team stroke start color through a no-argument function, fully opaque, parsed
 * from the #AARRGGBB hex form on each call.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.graphics.Color

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object MiteViaFunSeatItemViewLeftTeamStrokeStartColor : () -> Int {
    override fun invoke(): Int {
        MethodTracer.i(8703)
        val value = Color.parseColor("#FFFCEC51")
        MethodTracer.o(8703)
        return value
    }
}

/*
 * Supplies the right team stroke end color through a no-argument function: the RGB of the right
 * start color with alpha 00, fully transparent.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.graphics.Color

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object MiteViaFunSeatItemViewRightTeamStrokeEndColor : () -> Int {
    override fun invoke(): Int {
        MethodTracer.i(8705)
        val value = Color.parseColor("#0003FDCB")
        MethodTracer.o(8705)
        return value
    }
}

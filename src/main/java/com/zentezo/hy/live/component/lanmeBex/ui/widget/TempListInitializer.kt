/*
 * Acts as a no-argument factory that returns a new, empty list of inner seat line structs each
 * time it is invoked.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object TempListInitializer : () -> ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct> {
    override fun invoke(): ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct> {
        MethodTracer.h(102072)
        val list = create()
        MethodTracer.k(102072)
        return list
    }

    private fun create(): ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct> {
        MethodTracer.h(102071);
        // Each call builds its own list, so one caller's contents never leak into another's.
        val structs = ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct>()
        MethodTracer.k(102071);
        return structs
    }
}

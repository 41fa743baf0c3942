/*
 * Acts as a no-argument factory that returns a new, empty list of seat bond info each time it is
 * invoked.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object BondInfoListInitializer : () -> MutableList<LiveCommonFunSeatLineView.SeatBondInfo> {
    override fun invoke(): MutableList<LiveCommonFunSeatLineView.SeatBondInfo> {
        MethodTracer.h(102052)
        val mutableList = create()
        MethodTracer.k(102052)
        return mutableList
    }


    private fun create(): ArrayList<LiveCommonFunSeatLineView.SeatBondInfo> {
        MethodTracer.h(102051)
        // A fresh list per call means separate callers never share one list.
        val mutableList = ArrayList<LiveCommonFunSeatLineView.SeatBondInfo>()
        MethodTracer.k(102051)
        return mutableList
    }
}

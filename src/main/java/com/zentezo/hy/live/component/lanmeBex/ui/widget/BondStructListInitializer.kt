/*
 * Acts as a no-argument factory that returns a new, empty list of inner seat line structs on every
 * invocation.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object BondStructListInitializer : () -> ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct> {
    override fun invoke(): ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct> {
        MethodTracer.h(102054)
        val list = create()
        MethodTracer.k(102054)
        return list
    }

    private fun create(): ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct> {
        MethodTracer.h(102053);
        // Because a new list is built on each call, separate users of this factory never share one
        // list.
        val structs = ArrayList<LiveCommonFunSeatLineView.InnerSeatLineStruct>()
        MethodTracer.k(102053);
        return structs
    }
}

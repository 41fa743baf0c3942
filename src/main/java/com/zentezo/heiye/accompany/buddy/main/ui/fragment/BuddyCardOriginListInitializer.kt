/*
 * Zero-argument factory that returns an empty ItemBean list; invoke delegates to the private
 * builder, and each step is wrapped in tracer entry and exit calls.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

private object BuddyCardOriginListInitializer : () -> List<ItemBean> {
    override fun invoke(): List<ItemBean> {
        MethodTracer.i(33989)
        val list = createEmptyList()
        MethodTracer.o(33989)
        return list
    }

    private fun createEmptyList(): List<ItemBean> {
        MethodTracer.i(33988)
        // A new list is made on every call, so callers never share one.
        val list = mutableListOf<ItemBean>()
        MethodTracer.o(33988)
        return list
    }
}

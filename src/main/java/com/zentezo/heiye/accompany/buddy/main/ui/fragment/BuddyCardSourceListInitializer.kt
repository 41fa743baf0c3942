/*
 * Returns a freshly built, empty, mutable ItemBean list each time it is invoked; the work sits in
 * createEmptyList, and invoke only adds tracer calls around it.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

private object BuddyCardSourceListInitializer : () -> List<ItemBean> {
    override fun invoke(): List<ItemBean> {
        MethodTracer.i(33991)
        val list = createEmptyList()
        MethodTracer.o(33991)
        return list
    }

    private fun createEmptyList(): List<ItemBean> {
        MethodTracer.i(33990)
        // Mutable, so a caller can fill it without copying.
        val list = mutableListOf<ItemBean>()
        MethodTracer.o(33990)
        return list
    }
}

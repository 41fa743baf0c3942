/*
 * Keeps a deduplicated list of SpiderTracerIContract receivers sorted by descending
 * getTracePriority and hands each dispatched SpiderTracerBean to every receiver in that order. The
 * list is created lazily on first access and is shared by addContract and dispatchTrace. Order is
 * restored on each add, so dispatch never sorts.
 */
package com.zentezo.spider.tracer.proxy

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.tracer.bean.SpiderTracerBean
import com.zentezo.spider.tracer.contract.SpiderTracerIContract
import kotlin.comparisons.compareValues

/**
 * @description 数据总线管理代理
 */
class SpiderTracerContractProxy {

    private val contactListLazy = lazy {
        MethodTracer.i(94186)
        MethodTracer.i(94187)
        mutableListOf<SpiderTracerIContract>()
        .also {
            MethodTracer.o(94187)
            MethodTracer.o(94186)
        }
    }

    private val contactList: MutableList<SpiderTracerIContract>
        get() {
            MethodTracer.i(94188)
            val list = contactListLazy.value
            MethodTracer.o(94188)
            return list
        }

    fun addContract(contract: SpiderTracerIContract) {
        MethodTracer.i(94189)
        // contains uses equals, so adding an equal contract again does nothing and it still
        // receives each bean once.
        if (!contactList.contains(contract)) {
            contactList.add(contract)
            if (contactList.size > 1) {
                // The sort is stable, so equal priorities keep registration order; priorities
                // added as 1, 5, 3 are called 5, 3, 1.
                contactList.sortWith(TracePriorityComparator())
            }
        }
        MethodTracer.o(94189)
    }

    fun dispatchTrace(bean: SpiderTracerBean) {
        MethodTracer.i(94190)
        if (!contactList.isEmpty()) {
            contactList.iterator().forEach {
                it.onTrace(bean)
            }
        }
        MethodTracer.o(94190)
    }

    // Orders contracts by descending trace priority
    class TracePriorityComparator : Comparator<SpiderTracerIContract> {
        override fun compare(o1: SpiderTracerIContract, o2: SpiderTracerIContract): Int {
            MethodTracer.i(94185)
            // The arguments are swapped so the higher priority sorts first: o1 at 5 and o2 at 1
            // gives compareValues(1, 5) < 0, which puts o1 ahead.
            val compareValues = compareValues(o2.getTracePriority(), o1.getTracePriority())
            MethodTracer.o(94185)
            return compareValues
        }
    }
}

/*
 * Orders wrapped values by their own comparison, breaking ties between unequal values by
 * construction order from a shared counter.
 */
package com.dorvinia.cylavik.itnet.services.stn

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.concurrent.atomic.AtomicLong

class FIFOEntry<E : Comparable<in E>>(val entry: E) : Comparable<FIFOEntry<E>> {
    /**
     * Shared across all E, so earlier-built entries get smaller numbers.
     */
    private val seqNum: Long = seq.getAndIncrement()

    override fun compareTo(other: FIFOEntry<E>): Int {
        MethodTracer.j(18605)
        var res = entry.compareTo(other.entry)
        // Equal-priority entries keep their insertion order
        if (res == 0 && other.entry != entry) {
            res = if (seqNum < other.seqNum) -1 else 1
        }
        MethodTracer.m(18605)
        return res
    }

    companion object {
        internal val seq = AtomicLong(0)
    }
}

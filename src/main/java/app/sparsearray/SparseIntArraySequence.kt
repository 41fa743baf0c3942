/*
 * Yields the values of a SparseIntArray as a Sequence<Int>, position 0 first, without exposing the
 * keys. Every iterator() call creates an independent inner iterator that stores the size it saw
 * when it was created. next() forwards to nextValue(), which checks that stored size against the
 * live one before reading.
 */
package app.sparsearray

import android.util.SparseIntArray
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.ConcurrentModificationException

/**
 * 以[Sequence]形式按顺序遍历[SparseIntArray]中的值
 */
class SparseIntArraySequence(private val values: SparseIntArray) : Sequence<Int> {
    override fun iterator(): Iterator<Int>{
        MethodTracer.i(100134)
        val sparseArrayIterator = SparseIntIterator()
        MethodTracer.o(100134)
        return sparseArrayIterator
    }

    private inner class SparseIntIterator : Iterator<Int> {

        private val size: Int = values.size()
        private var position: Int = 0

        override fun hasNext(): Boolean {
            return size > position
        }

        override fun next(): Int {
            MethodTracer.i(100132)
            val nextValue = nextValue()
            MethodTracer.o(100132)
            return nextValue
        }

        fun remove() {
            MethodTracer.i(100133)
            val unsupportedOperationException =
                UnsupportedOperationException("Operation is not supported for read-only collection")
            MethodTracer.o(100133)
            throw unsupportedOperationException
        }

        /**
         * A size mismatch means entries were added or removed after this iterator began, so it
         * throws ConcurrentModificationException instead of reading a shifted index. Otherwise it
         * reads valueAt(position) and then moves position forward by one.
         */
        private fun nextValue(): Int{
            MethodTracer.i(100131)
            if (values.size() != size) {
                val concurrentModificationException = ConcurrentModificationException()
                MethodTracer.o(100131)
                throw concurrentModificationException
            }
            val value = values.valueAt(position++)
            MethodTracer.o(100131)
            return value
        }
    }

}

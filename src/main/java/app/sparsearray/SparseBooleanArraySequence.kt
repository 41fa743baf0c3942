/*
 * Walks the values of a SparseBooleanArray as a Sequence<Boolean> in index order, without the
 * keys. iterator() hands out a fresh inner iterator for each pass. That iterator records the array
 * size once and advances a position counter. next() delegates to nextValue(), which does both the
 * modification check and the read.
 */
package app.sparsearray

import android.util.SparseBooleanArray
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.ConcurrentModificationException

/**
 * 以[Sequence]形式按顺序遍历[SparseBooleanArray]中的值
 */
class SparseBooleanArraySequence(private val values: SparseBooleanArray) : Sequence<Boolean> {
    override fun iterator(): Iterator<Boolean> {
        MethodTracer.i(100130)
        val sparseArrayIterator = SparseBooleanIterator()
        MethodTracer.o(100130)
        return sparseArrayIterator
    }

    private inner class SparseBooleanIterator : Iterator<Boolean> {

        /**
         * Captured once, at construction, and never refreshed afterwards.
         */
        private val size: Int = values.size()
        private var position: Int = 0

        override fun hasNext(): Boolean {
            return size > position
        }

        override fun next(): Boolean {
            MethodTracer.i(100128)
            val nextValue = nextValue()
            MethodTracer.o(100128)
            return nextValue
        }

        fun remove() {
            MethodTracer.i(100129)
            val unsupportedOperationException =
                UnsupportedOperationException("Operation is not supported for read-only collection")
            MethodTracer.o(100129)
            throw unsupportedOperationException
        }

        /**
         * Comparing the live size with the snapshot catches insertions and removals made during
         * iteration and throws ConcurrentModificationException. A value overwritten at an existing
         * key keeps the size equal and is not noticed.
         */
        private fun nextValue(): Boolean {
            MethodTracer.i(100127)
            if (values.size() != size) {
                val concurrentModificationException = ConcurrentModificationException()
                MethodTracer.o(100127)
                throw concurrentModificationException
            }
            val value = values.valueAt(position++)
            MethodTracer.o(100127)
            return value
        }
    }

}

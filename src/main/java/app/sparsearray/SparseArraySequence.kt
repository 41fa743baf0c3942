/*
 * Presents the values of a SparseArray as a lazily evaluated Sequence, in index order from 0 to
 * size minus one, with the keys left out. Each iterator() call builds a new inner iterator with
 * its own size snapshot and position, so several passes can run independently. next() throws
 * ConcurrentModificationException if the array's size has changed since that iterator was made.
 */
package app.sparsearray

import android.util.SparseArray
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.ConcurrentModificationException

/**
 * 以[Sequence]形式按顺序遍历[SparseArray]中的值
 */
class SparseArraySequence(private val values: SparseArray<Any>) : Sequence<Any> {
    override fun iterator(): Iterator<Any> {
        MethodTracer.i(100123)
        val sparseArrayIterator = SparseArrayIterator()
        MethodTracer.o(100123)
        return sparseArrayIterator
    }

    private inner class SparseArrayIterator : Iterator<Any> {

        /**
         * Fixed when the iterator is created, and hasNext() looks only at this snapshot.
         */
        private val size: Int = values.size()
        private var position: Int = 0

        override fun hasNext(): Boolean {
            return size > position
        }

        override fun next(): Any {
            MethodTracer.i(100121)
            if (values.size() != size) {
                val concurrentModificationException = ConcurrentModificationException()
                MethodTracer.o(100121)
                throw concurrentModificationException
            }
            val value = values.valueAt(position++)
            MethodTracer.o(100121)
            return value

        }

        fun remove() {
            MethodTracer.i(100122)
            val unsupportedOperationException =
                UnsupportedOperationException("Operation is not supported for read-only collection")
            MethodTracer.o(100122)
            throw unsupportedOperationException
        }
    }

}

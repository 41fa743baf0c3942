/*
 * Pooled Runnable wrappers ordered by priority: obtain pops a recycled instance from a shared free
 * list, callers set task, finisher and priority, and recycle clears them and pushes the instance
 * back. The pool is a singly linked stack guarded by one lock and capped at 50 entries.
 */
package com.zentezo.hy.basic.utils.executor

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

open class ExecutorRunnable : Runnable, Prioritized, Comparable<Any> {
    override var priority: Priority = Priority.BACKGROUND
        set(value) {
            MethodTracer.i(47749)
            field = value
            MethodTracer.o(47749)
        }
    var task: Runnable? = null
    var finisher: Runnable? = null

    /**
     * Link to the next pooled instance; only set while this object sits in the free list.
     */
    private var next: ExecutorRunnable? = null

    override fun run() {

    }

    /**
     * Requires other to implement Prioritized, otherwise the cast throws ClassCastException.
     */
    override fun compareTo(other: Any): Int {
        MethodTracer.i(47753)
        var result = comparePriority(other as Prioritized)
        MethodTracer.o(47753)
        return result
    }

    /**
     * Example: values 3 and 1 give 2, so this sorts after other in ascending order; a null other
     * compares as if its value were 0.
     */
    open fun comparePriority(other: Prioritized?): Int {
        MethodTracer.i(47751)
        if (other == null) {
            var result = priority.value
            MethodTracer.o(47751)
            return result
        }
        var result = priority.value - other.priority.value
        MethodTracer.o(47751)
        return result
    }

    /**
     * Depends only on priority, so instances with equal priority share a hash.
     */
    override fun hashCode(): Int {
        MethodTracer.i(47750)
        var result = priority.hashCode()
        MethodTracer.o(47750)
        return result
    }

    fun recycle() {
        MethodTracer.i(47752)
        reset()
        synchronized(poolLock) {
            // Once 50 instances are pooled, the recycled object is simply not kept.
            if (poolSize < 50) {
                next = head
                head = this
                poolSize++
            }
        }
        MethodTracer.o(47752)
    }

    fun reset() {
        task = null
        finisher = null
        priority = Priority.BACKGROUND
    }

    companion object {
        private var poolSize = 0
        private var head: ExecutorRunnable? = null
        private val poolLock = Any()

        /**
         * Pops the head of the stack and clears its link; returns null when the pool is empty.
         */
        fun obtain(): ExecutorRunnable? {
            MethodTracer.i(47748)
            synchronized(poolLock) {
                val task = head
                if (task != null) {
                    head = task.next
                    task.next = null
                    poolSize--
                    MethodTracer.o(47748)
                    return task
                }
            }
            MethodTracer.o(47748)
            return null
        }
    }
}

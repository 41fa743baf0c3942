/*
 * Pairs a wrapped Runnable and callback with a Priority and reuses instances through a shared
 * linked free list capped at 50 objects. obtain() pops a recycled instance, or returns null when
 * the list is empty. recycle() clears the fields and pushes the object back. Ordering and hashing
 * use only the priority, so instances can be ordered in a priority queue.
 */
package com.zalnera.loach.download.taskexecutor

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.executor.Priority

internal open class ExecutorRunnable : Runnable, Prioritized, Comparable<Any> {
    private var priority: Priority = Priority.BACKGROUND

    private var runnable: Runnable? = null
    private var callback: Runnable? = null

    // 对象池中的下一个可复用对象
    private var next: ExecutorRunnable? = null

    override fun run() {
    }
    override fun getPriority() = priority

    /**
     * Subtracts priority values: values 3 and 5 give -2, so this object sorts first. A null
     * argument yields this object's own value.
     */
    open fun comparePriority(prioritized: Prioritized?): Int {
        MethodTracer.i(87342)
        val comparePriority = prioritized?.let {
            getPriority().value - it.getPriority().value
        } ?: getPriority().value
        MethodTracer.o(87342)
        return comparePriority
    }

    override fun compareTo(other: Any): Int {
        MethodTracer.i(87343)
        // The cast throws ClassCastException when the other object is not Prioritized.
        val compareResult = comparePriority(other as Prioritized)
        MethodTracer.o(87343)
        return compareResult
    }

    override fun hashCode(): Int {
        MethodTracer.i(87341)
        val hashCode = getPriority().hashCode()
        MethodTracer.o(87341)
        return hashCode
    }

    fun getCallback(): Runnable? {
        return callback
    }

    fun getRunnable(): Runnable? {
        return runnable
    }

    fun recycle() {
        MethodTracer.i(87344)
        // Fields are cleared before pushing, so a pooled object keeps no reference to its last
        // task or callback.
        reset()
        synchronized(poolLock) {
            // Once 50 objects are pooled, further recycled objects are not linked in.
            if (poolSize < 50) {
                next = pool
                pool = this
                poolSize++
            }
        }
        MethodTracer.o(87344)
    }

    fun reset() {
        runnable = null
        callback = null
        priority = Priority.BACKGROUND
    }

    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    fun setPriority(priority: Priority) {
        MethodTracer.i(87340)
        this.priority = priority
        MethodTracer.o(87340)
    }

    fun setRunnable(runnable: Runnable?) {
        this.runnable = runnable
    }

    companion object {
        private var pool: ExecutorRunnable? = null
        private var poolSize = 0
        private val poolLock = Any()

        fun obtain(): ExecutorRunnable? {
            MethodTracer.i(87339)
            synchronized(poolLock) {
                // The head is unlinked and its next pointer cleared, so the returned object is
                // detached from the list.
                pool?.let {
                    pool = pool!!.next
                    it.next = null
                    poolSize--
                    MethodTracer.o(87339)
                    return it
                }
            }
            MethodTracer.o(87339)
            return null
        }
    }
}

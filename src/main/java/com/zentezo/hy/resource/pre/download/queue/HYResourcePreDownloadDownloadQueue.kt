/*
 * Wraps a thread-safe ConcurrentLinkedDeque of untyped tasks: producers append with enqueue or
 * jump ahead with enqueueFirst, and consumers take the head with poll or inspect it with peek.
 */
package com.zentezo.hy.resource.pre.download.queue

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.concurrent.ConcurrentLinkedDeque

//下载队列
class HYResourcePreDownloadDownloadQueue {

    // 队列
    private val queue: ConcurrentLinkedDeque<Any?> = ConcurrentLinkedDeque()

    /**
     * 清空任务队列
     */
    fun clear() {
        MethodTracer.i(38686)
        queue.clear()
        MethodTracer.o(38686)
    }

    /**
     * 获取任务，并移除头部的任务
     */
    fun poll(): Any? {
        MethodTracer.i(38680)
        // Returns null when the deque is empty; because the deque rejects null elements, a null
        // here or from peek always means empty.
        val poll = queue.poll()
        MethodTracer.o(38680)
        return poll
    }

    /**
     * 添加任务
     */
    fun enqueue(any: Any?): Boolean {
        MethodTracer.i(38677)
        // On this unbounded deque offer returns true, or throws NullPointerException when any is
        // null.
        val enqueue = queue.offer(any)
        MethodTracer.o(38677)
        return enqueue
    }

    /**
     * 插入队列头部
     */
    fun enqueueFirst(any: Any?): Boolean {
        MethodTracer.i(38678)
        // Same null rule as enqueue.
        val enqueueFirst = queue.offerFirst(any)
        MethodTracer.o(38678)
        return enqueueFirst
    }

    /**
     * 访问头部的任务，但不移除
     */
    fun peek(): Any? {
        MethodTracer.i(38682)
        val peek = queue.peek()
        MethodTracer.o(38682)
        return peek
    }
}

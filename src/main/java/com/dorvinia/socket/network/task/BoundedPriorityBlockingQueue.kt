package com.dorvinia.socket.network.task

import java.util.concurrent.PriorityBlockingQueue

/**
 * A priority queue that holds at most capacity elements: offer (and so add) refuses more.
 */
class BoundedPriorityBlockingQueue<E>(private val capacity: Int, comparator: Comparator<in E>) :
    PriorityBlockingQueue<E>(capacity, comparator) {

    @Synchronized
    override fun offer(e: E): Boolean {
        if (size >= capacity) {
            return false
        }
        return super.offer(e)
    }

    override fun add(element: E): Boolean {
        if (!offer(element)) {
            throw IllegalStateException("Queue full")
        }
        return true
    }
}

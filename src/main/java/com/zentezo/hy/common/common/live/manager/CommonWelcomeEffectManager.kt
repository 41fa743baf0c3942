/*
 * Holds one shared FIFO queue of effect strings: addEffect appends non-blank values, pollEffect
 * removes from the head, peekLastEffect reads the tail.
 */
package com.zentezo.hy.common.common.live.manager

import java.util.LinkedList

class CommonWelcomeEffectManager {

    companion object {
        @JvmStatic
        fun get(): CommonWelcomeEffectManager = instance

        private val instance by lazy { CommonWelcomeEffectManager() }
    }

    var effectQueue: LinkedList<String> = LinkedList()

    /**
     * 获取队列头部元素并且自动删除
     */
    fun pollEffect(): String? {
        // Returns null on an empty queue instead of letting removeFirst throw.
        return if (effectQueue.isEmpty()) null else effectQueue.removeFirst()
    }

    fun addEffect(url: String?) {
        if (!url.isNullOrBlank()) {
            effectQueue.addLast(url)
        }
    }

    fun peekLastEffect(): String? {
        return if (effectQueue.isEmpty()) null else effectQueue.last()
    }

}

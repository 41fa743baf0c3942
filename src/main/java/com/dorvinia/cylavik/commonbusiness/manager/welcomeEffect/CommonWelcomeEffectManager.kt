/*
 * Keeps one shared first-in-first-out queue of effect URL strings behind a lazily created
 * instance. Callers obtain it through getInstance, append with enQueue, look at the head with
 * getFirst and remove it with deQueue. The head that getFirst returns stays queued until deQueue
 * takes it.
 */
package com.dorvinia.cylavik.commonbusiness.manager.welcomeEffect

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.LinkedList
import kotlin.jvm.JvmStatic

/**
 * 欢迎动效队列
 */
class CommonWelcomeEffectManager private constructor() {

    companion object {
        /**
         * 单例
         */
        private val sInstance: CommonWelcomeEffectManager by lazy { CommonWelcomeEffectManager() }


        /**
         * 单例入口
         */
        @JvmStatic
        fun getInstance(): CommonWelcomeEffectManager {
            MethodTracer.d(92903)
            val manager = sInstance
            MethodTracer.e(92903)
            return manager
        }
    }


    /**
     * 队列
     */
    private var list: LinkedList<String> = LinkedList()


    /**
     * 入队单位
     */
    fun enQueue(effectUrl: String?) {
        MethodTracer.d(92900)
        // Null, empty and whitespace-only URLs are dropped, so getFirst and deQueue never hand
        // back a blank string.
        if (!effectUrl.isNullOrBlank()) {
            list.addLast(effectUrl)
        }
        MethodTracer.e(92900)
    }


    /**
     * 获取队首单位
     */
    fun getFirst(): String? {
        MethodTracer.d(92901)
        // The empty check returns null where LinkedList.first() would throw
        // NoSuchElementException.
        val first = if (list.isEmpty()) null else list.first()
        MethodTracer.e(92901)
        return first
    }


    /**
     * 出队列单位
     */
    fun deQueue(): String? {
        MethodTracer.d(92902)
        // As in getFirst, the empty check stops removeFirst from throwing on an empty list.
        val pop = if (list.isEmpty()) null else list.removeFirst()
        MethodTracer.e(92902)
        return pop
    }

}

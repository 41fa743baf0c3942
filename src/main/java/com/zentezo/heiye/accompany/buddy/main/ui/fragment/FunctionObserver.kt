/*
 * Wraps a Kotlin function so it can be registered as an androidx lifecycle Observer, and onChanged
 * passes each value straight to the function. Equality and hashing both go through the wrapped
 * function, so two wrappers around the same function compare equal and hash alike.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.fragment

import androidx.lifecycle.Observer

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * kt函数无法直接转为[Observer]对象，使用该类包装。
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(33999)
        val result =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        MethodTracer.o(33999)
        return result
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        MethodTracer.i(34000)
        val result = getFunctionDelegate().hashCode()
        MethodTracer.o(34000)
        return result
    }

    override fun onChanged(t: Any?) {
        MethodTracer.i(33998)
        function(t)
        MethodTracer.o(33998)
    }
}

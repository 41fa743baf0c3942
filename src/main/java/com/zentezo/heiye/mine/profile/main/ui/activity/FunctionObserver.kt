package com.zentezo.heiye.mine.profile.main.ui.activity

import androidx.lifecycle.Observer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Lambda <---> Observer.
 * 使用Kotlin的高阶函数代替Java的接口。
 */
class FunctionObserver<T : Any>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        MethodTracer.i(27795)
        // A null value is passed through unchanged.
        function(t)
        MethodTracer.o(27795)
    }

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(27796)
        // Two wrappers around the same lambda count as the same observer.
        val resutl = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        MethodTracer.o(27796)
        return resutl
    }

    override fun hashCode(): Int {
        MethodTracer.i(27797)
        // Hashes the wrapped function, matching equals.
        val hashCode = functionDelegate.hashCode()
        MethodTracer.o(27797)
        return hashCode
    }
}

/*
 * Wraps a Kotlin lambda as a LiveData Observer, so the lambda runs on each onChanged. Equality and
 * hashing follow the wrapped lambda, so two wrappers of the same lambda count as equal.
 */
package com.zentezo.heiye.accompany.elf.main.ui.fragment

import androidx.lifecycle.Observer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 定义了一个FunctionObserver类，是Observer接口的实现类，收到数据时调用包装的function
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * 返回被包装的function对象
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 重写Observer接口的onChanged方法
     * 参数value都是通过Any?表述，用于接收任意类型的参数
     */
    override fun onChanged(value: Any?) {
        MethodTracer.i(34540)
        //将value参数传递给function
        function(value)
        MethodTracer.o(34540)
    }

    /**
     * 重写equal方法，用于比较两个FunctionObserver对象是否相等
     */
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(34541)
        //other必须是Observer的实例且是FunctionAdapter的实例，同时两个对象内的function相等
        val res =  other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        MethodTracer.o(34541)
        return res
    }

    /**
     * hashCode方法返回getFunctionDelegate的hashCode值
     */
    override fun hashCode(): Int {
        MethodTracer.i(34542)
        // Hashing the delegate keeps this consistent with equals: equal delegates give equal hash
        // codes.
        val res = getFunctionDelegate().hashCode()
        MethodTracer.o(34542)
        return res
    }
}

package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 自定义方法观察者
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    /**
     * 观察数据变化
     *
     * @param value T
     */
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * 重写 equals 方法比较当前 Function 观察者与所传入实例的 Function 是否相等
     *
     * @param other Any?
     * @return Boolean
     */
    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter compares by its wrapped function, so a new
        // wrapper around the same function matches one already registered.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * 获取当前 Function 观察者代理实例
     *
     * @return Function<*>
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * 当重写 equals 方法时需要重写 hashCode 方法
     *
     * @return Int
     */
    override fun hashCode(): Int {
        // Hashes the wrapped function so that wrappers equal under equals also share a hash code.
        return getFunctionDelegate().hashCode()
    }
}

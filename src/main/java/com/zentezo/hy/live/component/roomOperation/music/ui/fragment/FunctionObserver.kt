/*
 * Wraps a plain Kotlin function as a LiveData Observer that passes each value to it; equality and
 * hash come from the wrapped function, so two wrappers around one function compare equal.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = this.getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        this.function.invoke(value)
    }
}

/*
 * LiveData observer that wraps a one-argument function. Each onChanged passes the value to that
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function count as one observer.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class AdminUserListObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    /**
     * The value, possibly null, is forwarded as is.
     */
    override fun onChanged(any: Any?) {
        this.function.invoke(any)
    }
}

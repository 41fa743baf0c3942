/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each value to it unchanged in onChanged.
 * Equality and hashing are taken from the wrapped function object.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import androidx.lifecycle.Observer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(22141)
        // Two wrappers are equal only when the other one is both an Observer and a FunctionAdapter
        // and holds an equal function, so wrapping the same lambda twice gives equal observers.
        val b = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        MethodTracer.o(22141)
        return b
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        MethodTracer.i(22142)
        val hashCode = getFunctionDelegate().hashCode()
        MethodTracer.o(22142)
        return hashCode
    }

    override fun onChanged(t: Any?) {
        MethodTracer.i(22140)
        function(t)
        MethodTracer.o(22140)
    }
}

/*
 * Adapts a given coroutine context into a CoroutineScope that is also Closeable, so close cancels
 * the Job held in that context, if it has one, together with its children.
 */
package com.dorvinia.cylavik.boot.core

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(private val context: CoroutineContext) : Closeable, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        MethodTracer.i(145527)
        coroutineContext.cancel()
        MethodTracer.o(145527)
    }
}

/*
 * Supplies a new default Gson instance through a function object, so it can be handed to lazy()
 * and run once to build the shared serializer.
 */
package com.zentezo.component.net.websocket.api

import com.google.gson.Gson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object GsonInitializer : () -> Gson {
    override fun invoke(): Gson {
        MethodTracer.begin(10701)
        val value = createGson()
        MethodTracer.end(10701)
        return value
    }

    private fun createGson(): Gson {
        MethodTracer.begin(10702)
        val value = Gson()
        MethodTracer.end(10702)
        return value
    }
}

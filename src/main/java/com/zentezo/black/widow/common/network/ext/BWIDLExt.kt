/*
 * Attaches a new HeaderProvider to any ITClient and returns that same client for call chaining.
 */
package com.zentezo.black.widow.common.network.ext

import app.header.HeaderProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.ITClient

inline fun <T : ITClient> T.init(): T {
    MethodTracer.i(93015)
    headerProvider(HeaderProvider())
    MethodTracer.o(93015)
    return this
}

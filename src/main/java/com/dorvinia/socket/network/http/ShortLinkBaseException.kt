/*
 * Exception with an integer code. The superclass gets no message, so the overriding mutable
 * property supplies it.
 */
package com.dorvinia.socket.network.http

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

open class ShortLinkBaseException(
    var code: Int,
    message: String
) :
    Exception() {

    override var message: String = message
        set(value) {
            MethodTracer.enter(19761)
            field = value
            MethodTracer.exit(19761)
        }
}

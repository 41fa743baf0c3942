/*
 * Runtime exception whose message names the screen that ran out of retries, for example "home
 * retries exceeded".
 */
package com.zentezo.component.cashier.delegate.resource.exception

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class RetriesExceededException(private val screen: String) : RuntimeException() {
    override val message: String
        get() {
            MethodTracer.i(91695)
            val string = "$screen retries exceeded"
            MethodTracer.o(91695)
            return string
        }
}

/*
 * Holds the outcome and phase timings of one diagnostic GET, filled partly by the client and
 * partly by the event listener. Costs are in milliseconds, and the flags stay false unless a phase
 * reports success.
 */
package com.zentezo.component.itnet.diagnosis.http

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class HttpResponse {

    var url: String? = null
    var ip: String? = null
    var code: Int = 0
    // Truncated to at most 512 characters
    var body: String? = null
        set(value) {
            MethodTracer.i(73549)
            field = if ((value?.length ?: 0) > 512) value?.substring(0, 512) else value
            MethodTracer.o(73549)
        }
    var message: String? = null

    var totalCost: Long = 0
    var dnsCost: Long = 0
    var connCost: Long = 0
    var sslCost: Long = 0

    var isSslSuccess: Boolean = false
    var isConnSuccess : Boolean = false
    var isCallSuccess: Boolean = false
}

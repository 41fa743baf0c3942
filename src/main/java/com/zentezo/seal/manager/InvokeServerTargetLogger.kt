/*
 * Logs a server-target response: an instance serves as a function of ITResponse<String>, and each
 * call writes the stored event name with the response's code, msg and data through the inner
 * params' logger.
 */
package com.zentezo.seal.manager

import app.seal.params.SealInnerParams
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.seal.extensions.logI

private class InvokeServerTargetLogger(
    private val innerParams: SealInnerParams,
    private val eventName: String
) :
    Function1<ITResponse<String>, Unit> {
    override fun invoke(response: ITResponse<String>) {
        MethodTracer.i(64325)
        innerParams.logI(
            msg = "invokeServerTarget, eventName=$eventName, code=${response.code}, msg=${response.msg}, data=${response.data}"
        )
        MethodTracer.o(64325)
    }
}

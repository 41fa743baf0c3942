/*
 * Singleton factory that builds a new DolphinRoundStateMachine on each invocation, recording
 * MethodTracer marks before returning it.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object StateMachineFactory : () -> DolphinRoundStateMachine {
    override fun invoke(): DolphinRoundStateMachine {
        MethodTracer.i(60273)
        val result = DolphinRoundStateMachine()
        MethodTracer.o(60273)
        return result
    }
}

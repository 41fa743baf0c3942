/*
 * A no-argument function that returns a DolphinRoundContext for tracking.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 为埋点提供局次上下文快照。
 */
internal class TrackerContextProvider(
    private val controller: DolphinRoundController
) : () -> DolphinRoundContext {
    /**
     * Each call asks the controller for a new snapshot through createContext; nothing is cached
     * between calls.
     */
    override fun invoke(): DolphinRoundContext {
        MethodTracer.i(60305)
        val result = createContext()
        MethodTracer.o(60305)
        return result
    }

    private fun createContext(): DolphinRoundContext {
        MethodTracer.i(60304)
        // Delegates entirely to the controller, so the context reflects the controller's state at
        // the moment of the call.
        val result = controller.createSnapshot()
        MethodTracer.o(60304)
        return result
    }
}

/*
 * Function object that delivers a popularity score fixed at construction to a DolphinRoundCallback
 * through onPopularityScoreUpdated, tagged with the controller's logTag.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class PopularityScoreUpdateNotifier(
    private val controller: DolphinRoundController,
    private val score: Int
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60277)
        callback.onPopularityScoreUpdated(controller.logTag, score)
        MethodTracer.o(60277)
    }
}

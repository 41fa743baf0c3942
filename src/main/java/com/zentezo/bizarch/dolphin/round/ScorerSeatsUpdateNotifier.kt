/*
 * A function object that reports a scorer seat change to one DolphinRoundCallback. The seat list
 * is fixed at construction, so applying one instance to several callbacks gives each of them the
 * same list.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundScorerSeat

/**
 * 评分坐席变更通知。
 */
internal class ScorerSeatsUpdateNotifier(
    private val controller: DolphinRoundController,
    private val seats: List<DolphinRoundScorerSeat>
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60283)
        // The scene instance ID is read from the controller when invoke runs, not when the
        // notifier is built.
        callback.onScorerSeatsChanged(controller.sceneInstanceID, seats)
        MethodTracer.o(60283)
    }
}

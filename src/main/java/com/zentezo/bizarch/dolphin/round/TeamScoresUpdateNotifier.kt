/*
 * A function object that reports team score changes to one DolphinRoundCallback. Both teams are
 * fixed at construction, so every callback it is applied to receives the same pair.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundTeam

/**
 * 局次分数变更通知。
 */
internal class TeamScoresUpdateNotifier(
    private val controller: DolphinRoundController,
    private val teamA: DolphinRoundTeam,
    private val teamB: DolphinRoundTeam
) : (DolphinRoundCallback) -> Unit {
    override fun invoke(callback: DolphinRoundCallback) {
        MethodTracer.i(60289)
        // teamA and teamB are passed in constructor order; the controller's sceneInstanceID is
        // read at invoke time.
        callback.onTeamScoresChanged(controller.sceneInstanceID, teamA, teamB)
        MethodTracer.o(60289)
    }
}
